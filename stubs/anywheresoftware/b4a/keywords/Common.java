// Replacement for B4A's Common keywords, which no registry serves: the keywords that the app's modules call.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * This stub keeps Density at 1, so DipToCurrent returns its argument unchanged; in B4A,
	 * Density is the device's display scale.
	 */
	public static float Density = 1;
	public static anywheresoftware.b4a.objects.streams.File File;

	public static class Colors {
		public static final int Black = 0xFF000000;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class Application {
		public static int getVersionCode() throws Exception {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionCode;
		}
	}

	public static class DateTime {
		private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", BA.cul);

		public static void setDateFormat(String pattern) {
			dateFormat = new SimpleDateFormat(pattern, BA.cul);
		}

		public static String Date(long ticks) {
			return dateFormat.format(new java.util.Date(ticks));
		}

		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class LayoutValues {
		public int Height;
		public float Scale;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getLayoutParams().width);
	}

	/**
	 * The format is ignored in this stub; B4A applies it to the value, for example as a number
	 * format.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static List<Object> ArrayToList(Object[] values) {
		return Arrays.asList(values);
	}

	public static void LogImpl(String line, String text, int color) {
		BA.LogInfo(text);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				BA.resume(rs, ba, null);
			}
		}, ms);
	}

	public static void CallSubDelayed(BA ba, Object module, String sub) {
		BA.callSubDelayed(null, module, sub);
	}

	public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
		BA.callSubDelayed(null, module, sub, arg);
	}

	public static boolean IsPaused(BA ba, Object module) {
		BA target = BA.of(module);
		return target == null || target.isActivityPaused();
	}

	/**
	 * Only an Intent works here; B4A's StartActivity also takes a module or its name.
	 */
	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity(((Intent) intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Ends the app's process, as B4A does. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
