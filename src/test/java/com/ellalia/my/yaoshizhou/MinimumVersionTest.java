/*
 * Checks that a server reply saying the app's version is below the minimum is rejected with a log
 * line, and that the five-second fallback timer later builds the screen with an empty ad unit id.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MinimumVersionTest {
	@Test
	public void anAppBelowTheMinimumFallsBackToNoAdUnit() throws Exception {
		main m = AppRun.start(AppRun.serve(5, 4, "app-id-1", "unit-id-1")).get();
		// Matches the app's log line under the B4A tag word for word.
		assertTrue(AppRun.waitUntil(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("not pass mininum app version"))));
		assertFalse(m._pnl_ad.IsInitialized());
		AppRun.runFor(Duration.ofSeconds(5));
		assertTrue(m._pnl_ad.IsInitialized());
		assertEquals("", m._adview.adUnitId);
	}
}
