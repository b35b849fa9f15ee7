/*
 * Checks the start without a server reply: main goes fullscreen with an empty layout, and at
 * exactly five seconds the fallback timer builds four views, with the 50-dip ad panel on top, the
 * mantra view under it and the two labels in a row below.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashThenTheTimerBuildsMain50() throws Exception {
		main m = AppRun.start(AppRun.noServer()).get();
		assertTrue((m.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(0, m.layout.getChildCount());
		assertFalse(m._pnl_ad.IsInitialized());

		// 4900 ms and then 100 ms bracket the timer: nothing at 4.9 s, the full screen at 5.0 s.
		AppRun.runFor(Duration.ofMillis(4900));
		assertEquals(0, m.layout.getChildCount());
		AppRun.runFor(Duration.ofMillis(100));
		assertEquals(4, m.layout.getChildCount());
		assertEquals(m._pnl_ad.getObject(), m.layout.getChildAt(0));
		// The default test screen falls in the 50-dip band of the ad height.
		assertEquals("0,0,320,50", AppRun.bounds(m._pnl_ad.getObject()));
		// The mantra view starts 10 below the panel, and the labels share a row starting 5 below
		// the mantra view.
		assertEquals("3,60,316,420", AppRun.bounds(m._bbcodeview1._mbase.getObject()));
		assertEquals("3,425,284,461", AppRun.bounds(m._lbl_privacy_policy.getObject()));
		assertEquals("隐私政策", m._lbl_privacy_policy.getText());
		assertEquals("287,425,315,461", AppRun.bounds(m._lbl_lang.getObject()));
	}
}
