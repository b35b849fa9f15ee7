package com.ellalia.my.yaoshizhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adkeyserver.AdKeyServer;

/** Android's part of running the app under Robolectric, shared by the start and the tests. */
class AppRun {
	/** The host and port of a started ad-key server replacement. */
	static String serve(int newest, int minimum, String adAppId, String adUnitId) throws Exception {
		// Port 0 in AdKeyServer takes a free port. server.txt then holds only host and port.
		return "127.0.0.1:" + AdKeyServer.start(newest, minimum, adAppId, adUnitId).getAddress().getPort();
	}

	/** A loopback host and port where nothing answers. */
	static String noServer() throws Exception {
		// Port 0 lets the system choose a free port. Closing the socket on return leaves nothing
		// listening there, so connections are refused unless something else takes the port.
		try (ServerSocket s = new ServerSocket(0)) {
			return "127.0.0.1:" + s.getLocalPort();
		}
	}

	static void writeFile(String name, String text) throws Exception {
		// UTF-8 into the application's files dir, replacing any file of that name.
		Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String readFile(String name) throws Exception {
		// Throws NoSuchFileException when the app has not written the file.
		return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
	}

	/** Launches main and starts the starter service it asks for, as Android does; main's layout then runs. */
	static ActivityController<main> start(String server) throws Exception {
		// Written before main is built, so the start finds the server address.
		writeFile("server.txt", server);
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<main> activity = Robolectric.buildActivity(main.class).setup();
		// Robolectric only records the service intent main asks for, so the starter is built from
		// it: no flags, start id 1.
		Robolectric.buildService(starter.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		// Runs tasks already due without advancing the clock, so the app's timers stay pending.
		idle();
		return activity;
	}

	/** Starts with no ad-key reply and lets the fallback timer build main's screen. */
	static main fallbackScreen() throws Exception {
		main m = start(noServer()).get();
		// Five seconds of looper time is exactly when StartTest sees the screen appear.
		runFor(Duration.ofSeconds(5));
		return m;
	}

	/** A view's left, top, right and bottom in its parent. */
	static String bounds(Object view) {
		// Throws ClassCastException for anything but an android View.
		android.view.View v = (android.view.View) view;
		return v.getLeft() + "," + v.getTop() + "," + v.getRight() + "," + v.getBottom();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper, without moving its clock, until the condition holds or ten seconds have passed. */
	static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Real time, not looper time: the server reply arrives on another thread, so this polls
		// every 20 ms and gives false after ten seconds.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			idle();
			if (condition.getAsBoolean())
				return true;
		}
		return false;
	}

	/** Lets the app's own timers run for that long. */
	static void runFor(Duration d) {
		// Moves the main looper's clock forward and runs every task that falls due within it.
		shadowOf(Looper.getMainLooper()).idleFor(d);
	}
}
