/*
 * Runs the whole app once under Robolectric as a manual start rather than a check. It starts main
 * against the server, or the dead port, chosen by system properties, lets the HTTP thread and the
 * timers finish, replays the taps and saves the drawn window as a PNG. After each stage, show()
 * prints main's view tree, the open dialogs with their visible buttons, the activities started
 * since the last stage and whether the process was killed. Native graphics mode makes the final
 * draw produce real pixels.
 */
package com.ellalia.my.yaoshizhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric (left out of the test run). Properties:
 * -Dserver=newest,minimum,adAppId,adUnitId runs the ad-key server replacement (else nothing answers on loopback);
 * -Dqualifiers=h800dp sets the screen; -Dtaps=lbl_lang,... taps views by id name (a panel: its first child,
 * the banner in pnl_ad) or dialog buttons by their text, one after another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		// The qualifiers are set before the activity is built, so main lays itself out for that
		// screen.
		if (System.getProperty("qualifiers", "").length() > 0)
			RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
		// Anything other than exactly four comma-separated values, an empty property included,
		// falls back to a port where nothing answers.
		String[] s = System.getProperty("server", "").split(",");
		main m = AppRun.start(s.length == 4 ? AppRun.serve(Integer.parseInt(s[0]), Integer.parseInt(s[1]), s[2], s[3]) : AppRun.noServer()).get();
		show(m, "after start");
		// Waits up to ten seconds for the app's httpjob thread to end, so any reply has arrived
		// before the timers run; a timeout is ignored.
		AppRun.waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("httpjob")));
		// Six seconds covers the app's five-second fallback timer.
		AppRun.runFor(Duration.ofSeconds(6));
		show(m, "after the app's timers");
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty())
				continue;
			// A name that is not a view id gives 0 and is matched against dialog button texts
			// instead.
			int id = m.getResources().getIdentifier(tap, "id", m.getPackageName());
			if (id != 0) {
				// A ViewGroup that is not a TextView passes the click to its first child, so
				// tapping pnl_ad taps the banner inside it.
				View v = m.findViewById(id);
				(v instanceof ViewGroup && !(v instanceof TextView) ? ((ViewGroup) v).getChildAt(0) : v).performClick();
			} else
				for (Button b : buttons())
					if (b.getText().toString().equals(tap)) {
						// Only the first matching button is clicked, and buttons() lists the
						// newest dialog's buttons first.
						b.performClick();
						break;
					}
			// A condition that is already true just pumps the looper once before the clock moves
			// on.
			AppRun.waitUntil(() -> true);
			AppRun.runFor(Duration.ofSeconds(1));
			show(m, "after tapping " + tap);
		}
		// The decor view covers main's own window only; dialogs draw in windows of their own.
		Bitmap png = Bitmap.createBitmap(m.getWindow().getDecorView().getWidth(), m.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
		m.getWindow().getDecorView().draw(new Canvas(png));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to target/screen.png");
	}

	/**
	 * Each AlertDialog has these three button slots; show() prints only the visible ones.
	 */
	private static final int[] BUTTONS = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};

	/** The buttons of the dialogs on screen, the newest dialog's first. */
	private static List<Button> buttons() {
		List<Button> all = new ArrayList<>();
		// Inserting at index 0 reverses the order: with two dialogs the list runs neutral,
		// negative, positive of the second, then the same three of the first.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing())
				for (int b : BUTTONS)
					all.add(0, ((AlertDialog) d).getButton(b));
		return all;
	}

	private static void show(main m, String when) {
		System.out.println("== main's screen " + when + ":");
		// Once main is gone, mostCurrent is null and print() gets null, so it prints nothing.
		print(m.getResources(), main.mostCurrent == null ? null : m.layout, "  ");
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing()) {
				System.out.print("  dialog: " + shadowOf((AlertDialog) d).getTitle() + " / " + shadowOf((AlertDialog) d).getMessage() + " buttons:");
				for (int b : BUTTONS)
					if (((AlertDialog) d).getButton(b).getVisibility() == View.VISIBLE)
						System.out.print(" [" + ((AlertDialog) d).getButton(b).getText() + "]");
				System.out.println();
			}
		// Drains the queue of started activities, so each intent is printed once, at the first
		// stage after it started.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
			System.out.println("  started activity: " + i);
		System.out.println("  app process killed: " + org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	private static void print(android.content.res.Resources r, View v, String indent) {
		if (v == null)
			return;
		// Views without a positive id print as "-".
		String name = v.getId() > 0 ? r.getResourceEntryName(v.getId()) : "-";
		// Newlines are printed as \n so that each view stays on one line.
		String text = v instanceof TextView ? " text=\"" + ((TextView) v).getText().toString().replace("\n", "\\n") + "\"" : "";
		System.out.println(indent + name + " " + v.getClass().getSimpleName() + " at " + v.getLeft() + "," + v.getTop()
				+ " size " + v.getWidth() + "x" + v.getHeight() + text);
		// Walks the tree depth-first, indenting two more spaces per level.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(r, ((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
