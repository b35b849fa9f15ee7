/*
 * Checks that the neutral (cancel) button of the upgrade dialog closes it without starting any
 * activity, so no store page opens.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradeCancelTest {
	@Test
	public void cancelStartsNothing() throws Exception {
		AlertDialog d = UpgradeDialogTest.upgradeDialog();
		d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		AppRun.idle();
		assertFalse(d.isShowing());
		// Null here means no activity was started during the whole run.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
