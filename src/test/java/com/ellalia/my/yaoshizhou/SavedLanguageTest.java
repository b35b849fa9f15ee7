/*
 * Checks that 繁 saved in lang.txt before the start makes the fallback screen show traditional
 * hanzi, with the label offering 简 to switch back.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedLanguageTest {
	@Test
	public void aLaterStartShowsTheSavedTraditionalText() throws Exception {
		AppRun.writeFile("lang.txt", "繁");
		main m = AppRun.fallbackScreen();
		assertTrue(MantraTextTest.text(m).toString().contains("南謨伯茄伐帝.皮"));
		assertEquals("简", m._lbl_lang.getText());
	}
}
