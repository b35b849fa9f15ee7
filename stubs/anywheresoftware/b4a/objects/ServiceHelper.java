// Replacement for B4A's ServiceHelper and StarterHelper, which no registry serves: the starter service is started
// before anything else, activities wait for it, and an uncaught error goes to the starter's Application_Error.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	/** Sends an uncaught error to the starter's Application_Error; its answer True lets the default handling go on. */
	public static void init() {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				B4AException error = new B4AException();
				error.setObject(e);
				Object r = BA.of(StarterHelper.starter()).raiseEvent2(null, true, "application_error", false, error, android.util.Log.getStackTraceString(e));
				if (Boolean.TRUE.equals(r) && previous != null)
					previous.uncaughtException(t, e);
			}
		});
	}

	/** The starter runs in the background only: there is no automatic foreground mode to stop. */
	public void StopAutomaticForeground() {
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();
		private static boolean starterCreated;

		static Class<?> starter() {
			try {
				return Class.forName(BA.applicationContext.getPackageName() + ".starter");
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		/** True when the starter already runs; else the activity's layout waits until the started starter is created. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean service) {
			if (starterCreated)
				return true;
			waitForLayouts.add(waitForLayout);
			activity.startService(new Intent(activity, starter()));
			return false;
		}

		public static void runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : waitForLayouts)
				BA.handler.post(r);
			waitForLayouts.clear();
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (starterCreated)
				handleStart.run();
			return starterCreated;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		public static void removeWaitForLayout() {
			starterCreated = true;
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(inner != null ? inner : intent);
			return iw;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
			context.startService(intent);
		}
	}
}
