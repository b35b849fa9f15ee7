/*
 * Checks mdl_function's helpers: encrypting a _mydata hides its text, decrypts to an equal object
 * and gives different bytes on each call, and the ad height from the screen's dip height is 32 up
 * to 400, 50 up to 720 and 90 above that.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
public class mdl_functionTest {
	@Test
	public void anObjectSurvivesEncryption() throws Exception {
		main._mydata data = new main._mydata();
		data.Initialize();
		data.CaseType = "GetAdUnit";
		data.Arg2 = "3";
		byte[] sealed = mdl_function._encryptobject(null, data);
		// ISO-8859-1 maps each byte to one char, so a field left in plain text would show up as
		// this substring.
		assertFalse(new String(sealed, "ISO-8859-1").contains("GetAdUnit"));
		assertEquals(data.toString(), mdl_function._decryptobject(null, sealed).toString());
		// Two encryptions of the same object must differ, so equal objects cannot be recognised by
		// their bytes.
		assertFalse(Arrays.equals(sealed, mdl_function._encryptobject(null, data)));
	}

	/**
	 * The Config qualifiers on each test set the screen height in dip that picks the band, e.g.
	 * 721 is the first height given 90.
	 */
	static int adHeight() throws Exception {
		return mdl_function._getscreendipsize(new BA(RuntimeEnvironment.getApplication(), null, null, "", ""));
	}

	@Test
	@Config(qualifiers = "h400dp")
	public void upTo400DipTheAdIs32High() throws Exception {
		assertEquals(32, adHeight());
	}

	@Test
	@Config(qualifiers = "h720dp")
	public void upTo720DipTheAdIs50High() throws Exception {
		assertEquals(50, adHeight());
	}

	@Test
	@Config(qualifiers = "h721dp")
	public void aboveItIs90High() throws Exception {
		assertEquals(90, adHeight());
	}
}
