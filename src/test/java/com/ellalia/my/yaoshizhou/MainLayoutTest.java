/*
 * Checks that on a screen 800 dip high the fallback screen gets a 90-dip ad panel across 320 dip,
 * with the banner filling that height.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MainLayoutTest {
	@Test
	public void aHighScreenGetsThe90DipAdPanel() throws Exception {
		main m = AppRun.fallbackScreen();
		assertEquals("0,0,320,90", AppRun.bounds(m._pnl_ad.getObject()));
		assertEquals(90, m._adview.getObject().getHeight());
	}
}
