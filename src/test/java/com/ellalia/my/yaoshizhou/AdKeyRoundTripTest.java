/*
 * Checks that a reply with newest 3 and minimum 1 stores both ad ids in starter and builds main's
 * ad panel with the unit id, without waiting for the fallback timer.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdKeyRoundTripTest {
	@Test
	public void theRepliedIdsBuildMainsScreenBeforeTheTimer() throws Exception {
		long started = SystemClock.uptimeMillis();
		main m = AppRun.start(AppRun.serve(3, 1, "app-id-1", "unit-id-1")).get();
		assertTrue(AppRun.waitUntil(() -> m._pnl_ad.IsInitialized()));
		// waitUntil leaves the looper clock still, so staying under 5000 ms shows the screen came
		// from the reply rather than the five-second timer.
		assertTrue(SystemClock.uptimeMillis() - started < 5000);
		assertEquals("app-id-1", starter._adappid);
		assertEquals("unit-id-1", starter._adunitid);
		assertEquals("unit-id-1", m._adview.adUnitId);
	}
}
