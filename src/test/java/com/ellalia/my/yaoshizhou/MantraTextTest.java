/*
 * Checks the mantra text: black hanzi lines over blue pinyin lines, each hanzi character in a
 * centred cell of minimum width 38, and the language label switching between simplified and
 * traditional and saving the choice to lang.txt. text() and colour() are reused by
 * SavedLanguageTest.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MantraTextTest {
	static Spanned text(main m) {
		// The BBCode view's base holds a container whose first child is the TextView carrying the
		// spanned text.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) m._bbcodeview1._mbase.getObject()).getChildAt(0);
		return (Spanned) ((TextView) scroll.getChildAt(0)).getText();
	}

	static int colour(Spanned text, String part) {
		// Only the first occurrence is checked, so "南" picks out the first hanzi row.
		int at = text.toString().indexOf(part);
		return text.getSpans(at, at + 1, ForegroundColorSpan.class)[0].getForegroundColor();
	}

	@Test
	public void hanziOverPinyinAndTheSwitchBothWays() throws Exception {
		main m = AppRun.fallbackScreen();
		Spanned text = text(m);
		assertTrue(text.toString().startsWith("\n\n药师佛心咒\n\n南谟伯茄伐帝.皮\nnāmóbóqiéfádì.pí\n杀社.巨噜毕琉璃\n"));
		// After trimming, each run of newlines counts as one break, giving 19 non-empty lines
		// including the title.
		assertEquals(19, text.toString().trim().split("\n+").length);
		assertEquals(0xFF000000, colour(text, "南"));
		assertEquals(0xFF003FFF, colour(text, "nā"));
		// The first hanzi row "南谟伯茄伐帝.皮" is eight characters long, and each one carries its own
		// CentredSpan.
		int row = text.toString().indexOf("南");
		for (bctextengine.CentredSpan s : text.getSpans(row, row + 8, bctextengine.CentredSpan.class))
			assertEquals(38, s.minWidth);
		assertEquals(8, text.getSpans(row, row + 8, bctextengine.CentredSpan.class).length);
		// The label shows the script a tap would switch to, so 繁 while simplified text is shown.
		assertEquals("繁", m._lbl_lang.getText());

		m._lbl_lang.getObject().performClick();
		AppRun.idle();
		// Only the hanzi change script; the pinyin line stays the same.
		assertTrue(text(m).toString().contains("南謨伯茄伐帝.皮\nnāmóbóqiéfádì.pí\n殺社.巨嚕畢琉璃"));
		assertEquals("简", m._lbl_lang.getText());
		assertEquals("繁", AppRun.readFile("lang.txt"));

		m._lbl_lang.getObject().performClick();
		AppRun.idle();
		assertTrue(text(m).toString().contains("南谟伯茄伐帝.皮"));
		assertEquals("繁", m._lbl_lang.getText());
		assertEquals("简", AppRun.readFile("lang.txt"));
	}
}
