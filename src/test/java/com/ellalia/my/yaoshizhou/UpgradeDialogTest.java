/*
 * Checks the upgrade offer: when the server's newest version is above the app's, a dialog asks
 * whether to upgrade, and its positive button opens the app's store page as a view intent. A
 * second version check in the same run shows no new dialog and starts nothing.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {
	/** Waits for the upgrade dialog of a start whose server knows a newer version. */
	static AlertDialog upgradeDialog() throws Exception {
		// Newest 4 with minimum 1 passes the version check but is newer than the app, so this
		// dialog comes up instead of the consent form.
		AppRun.start(AppRun.serve(4, 1, "app-id-1", "unit-id-1"));
		assertTrue(AppRun.waitUntil(() -> ShadowDialog.getShownDialogs().size() > 0));
		// Takes the first dialog shown, so the upgrade dialog must be the first dialog of the run.
		AlertDialog d = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("发现新版本", shadowOf(d).getTitle().toString());
		assertEquals("新版本发布了,升级吗?", shadowOf(d).getMessage().toString());
		assertEquals("取消", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		return d;
	}

	@Test
	public void upgradeOpensTheStoreOncePerRun() throws Exception {
		AlertDialog d = upgradeDialog();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.idle();
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.ellalia.my.yaoshizhou", store.getDataString());

		int shown = ShadowDialog.getShownDialogs().size();
		// Repeating the check with the same newest version must do nothing for the rest of the
		// run.
		main._check_app_version("4");
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
