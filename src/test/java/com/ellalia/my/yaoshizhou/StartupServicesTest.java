/*
 * Checks what the start sets up besides the screen: analytics, mobile ads and crash reporting are
 * initialised, crash collection is on for the application context, and the app's own default
 * uncaught-exception handler passes each error on to the handler that was there before.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupServicesTest {
	@Test
	public void crashReportingIsOnAndAnUncaughtErrorGoesOnToTheDefaultHandling() throws Exception {
		List<Throwable> handledByDefault = new ArrayList<>();
		Thread.UncaughtExceptionHandler byDefault = (t, e) -> handledByDefault.add(e);
		// Installed before the start, so the app's handler finds it as the one to chain to.
		Thread.setDefaultUncaughtExceptionHandler(byDefault);
		AppRun.start(AppRun.noServer());
		assertNotSame(byDefault, Thread.getDefaultUncaughtExceptionHandler());
		assertTrue(starter._analytics.initialized);
		assertTrue(starter._mobileads.initialized);
		assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
		assertEquals(RuntimeEnvironment.getApplication(), FirebaseCrashlytics.getInstance().app.context);

		RuntimeException error = new RuntimeException("boom");
		// Calls the handler directly instead of throwing, so the test thread survives.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
		assertEquals(List.of(error), handledByDefault);
	}
}
