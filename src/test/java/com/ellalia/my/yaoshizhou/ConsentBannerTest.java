/*
 * Drives the consent path: a reply carrying an ad unit builds main's ad panel and shows a consent
 * form before any ad request. consentForm() is the starting point shared with the other consent
 * tests.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentBannerTest {
	/** Starts with an ad unit from the server and waits for the consent form over main's screen. */
	static main consentForm() throws Exception {
		main m = AppRun.start(AppRun.serve(3, 1, "app-id-1", "unit-id-1")).get();
		// The form appears only after the server round trip, so the looper is pumped until a
		// dialog exists.
		assertTrue(AppRun.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertTrue(m._pnl_ad.IsInitialized());
		// No ad request may be made until the user has answered the form.
		assertNull(m._adview.request);
		return m;
	}

	@Test
	public void nonPersonalisedConsentLoadsANonPersonalisedBanner() throws Exception {
		main m = consentForm();
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Non-personalised ads", form.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppRun.idle();
		// The negative button is the non-personalised choice, and the consent manager must record
		// it.
		assertEquals("NON_PERSONALIZED", starter._consentmanager.getConsentState());
		assertTrue(m._adview.request.nonPersonalized);
		// Once loaded, the banner must be the first child of the ad panel.
		assertEquals(m._adview.getObject(), m._pnl_ad.getObject().getChildAt(0));
	}
}
