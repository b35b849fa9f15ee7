/*
 * Checks that a broadcast sent to starter's receiver starts the starter service, passing the
 * broadcast on as the b4a_internal_intent extra, and that the service then starts and sets its
 * processBA.
 */
package com.ellalia.my.yaoshizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
	@Test
	public void aBroadcastStartsTheStarterWithItsIntent() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Nothing answers at this port, so the service's start does not depend on a server.
		AppRun.writeFile("server.txt", AppRun.noServer());
		// setClass addresses starter_BR directly, so delivery does not rest on which actions the
		// receiver declares.
		app.sendBroadcast(new Intent("com.ellalia.my.yaoshizhou.TEST").setClass(app, starter.starter_BR.class));
		AppRun.idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(starter.class.getName(), started.getComponent().getClassName());
		Intent handed = started.getParcelableExtra("b4a_internal_intent");
		assertEquals("com.ellalia.my.yaoshizhou.TEST", handed.getAction());
		// Robolectric only records the service start, so the service is built and started by hand
		// here, as AppRun.start does.
		Robolectric.buildService(starter.class, started).create().startCommand(0, 1);
		assertNotNull(starter.processBA);
	}
}
