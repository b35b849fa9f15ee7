// Stand-in for B4A's Firebase Analytics library: nothing is sent anywhere; it only records that it was set up.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
	public boolean initialized;

	public void Initialize() {
		initialized = true;
	}
}
