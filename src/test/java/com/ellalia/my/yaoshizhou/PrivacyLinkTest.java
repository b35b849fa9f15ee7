/*
 * Checks that tapping the privacy-policy label on the fallback screen starts a view intent for the
 * policy page.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyLinkTest {
	@Test
	public void aTapOpensThePolicyInTheBrowser() throws Exception {
		main m = AppRun.fallbackScreen();
		m._lbl_privacy_policy.getObject().performClick();
		AppRun.idle();
		// No browser runs under Robolectric; the started intent is only recorded, and it is read
		// back here.
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://policy.example/privacy-policy.html", browser.getDataString());
	}
}
