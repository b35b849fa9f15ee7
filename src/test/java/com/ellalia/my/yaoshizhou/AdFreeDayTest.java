/*
 * Checks that, after personalised consent, tapping the banner writes today's date to date.txt and
 * rebuilds main's screen as three views with no ad panel, the mantra view first.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdFreeDayTest {
	/**
	 * Formatted with Locale.US so the digits stay ASCII whatever the default locale;
	 * SameDayStartTest reuses this to fake an earlier start on the same day.
	 */
	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	@Test
	public void aTapOnTheBannerRebuildsTheScreenWithoutAds() throws Exception {
		main m = ConsentBannerTest.consentForm();
		// The positive button gives personalised consent, so the request that follows is not
		// flagged non-personalised.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.idle();
		assertFalse(m._adview.request.nonPersonalized);
		m._adview.getObject().performClick();
		AppRun.idle();
		assertEquals(today(), AppRun.readFile("date.txt"));
		assertEquals(3, m.layout.getChildCount());
		assertEquals(m._bbcodeview1._mbase.getObject(), m.layout.getChildAt(0));
		// With the ad panel gone, the mantra view moves up from a top of 60 to 5 and grows taller
		// (compare StartTest).
		assertEquals("3,5,316,423", AppRun.bounds(m._bbcodeview1._mbase.getObject()));
	}
}
