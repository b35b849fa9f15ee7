// Stand-in for Firebase Crashlytics (the SDK is not served): no report leaves the device; it keeps whether crash
// reporting is switched on, for the started FirebaseApp.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

public class FirebaseCrashlytics {
	private static FirebaseCrashlytics instance;
	public final FirebaseApp app;
	private boolean enabled;

	private FirebaseCrashlytics(FirebaseApp app) {
		this.app = app;
	}

	public static FirebaseCrashlytics getInstance() {
		if (instance == null)
			instance = new FirebaseCrashlytics(FirebaseApp.getInstance());
		return instance;
	}

	public void setCrashlyticsCollectionEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isCrashlyticsCollectionEnabled() {
		return enabled;
	}
}
