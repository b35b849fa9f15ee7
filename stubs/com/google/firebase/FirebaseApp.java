// Stand-in for Firebase's app object (the SDK is not served): it only keeps the application it was started with.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	private static FirebaseApp app;
	public final Context context;

	private FirebaseApp(Context context) {
		this.context = context;
	}

	public static FirebaseApp initializeApp(Context context) {
		// Replaces any earlier app, unlike Firebase, which returns the default app already made.
		app = new FirebaseApp(context.getApplicationContext());
		return app;
	}

	public static FirebaseApp getInstance() {
		if (app == null)
			throw new IllegalStateException("FirebaseApp is not initialized");
		return app;
	}
}
