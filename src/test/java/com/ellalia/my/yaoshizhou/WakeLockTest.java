/*
 * Checks that main holds a wake lock while resumed, releases it on pause and takes it again on
 * resume.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakeLockTest {
	@Test
	public void theScreenStaysOnWhileMainIsResumed() throws Exception {
		ActivityController<main> activity = AppRun.start(AppRun.noServer());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		activity.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		activity.resume();
		// Idling lets the work posted during resume run before the lock is checked.
		AppRun.idle();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
