package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AdFreeChoiceTest {
	@Test
	public void preferringTheAdFreeOptionEndsTheApp() throws Exception {
		// Brings up the consent form with an ad unit served, so the result event below has a form
		// to answer.
		ConsentBannerTest.consentForm();
		// Checked first, so the kill asserted below can only come from the result event.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// The form's answer as the consent service gives it for a user who prefers the ad-free option
		starter._consentmanager.setConsentState("PERSONALIZED");
		// No dialog button is tapped; with the PERSONALIZED state set, the result event alone must
		// end the app's process.
		main.processBA.raiseEvent(null, "consent_formresult", true, true);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
