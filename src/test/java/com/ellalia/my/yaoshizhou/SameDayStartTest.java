/*
 * Checks that when date.txt already holds today, a start with a server reply still stores the ad
 * unit but builds the three-view screen without an ad panel and shows no dialog.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SameDayStartTest {
	@Test
	public void aLaterStartThatDayAsksNoConsentAndShowsNoAd() throws Exception {
		AppRun.writeFile("date.txt", AdFreeDayTest.today());
		main m = AppRun.start(AppRun.serve(3, 1, "app-id-1", "unit-id-1")).get();
		// Waits for the screen itself, since no dialog marks the arrival of the reply.
		assertTrue(AppRun.waitUntil(() -> m.layout.getChildCount() > 0));
		assertEquals("unit-id-1", starter._adunitid);
		assertEquals(3, m.layout.getChildCount());
		assertEquals(0, ShadowDialog.getShownDialogs().size());
	}
}
