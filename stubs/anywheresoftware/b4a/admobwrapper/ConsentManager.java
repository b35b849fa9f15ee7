// Stand-in for B4A's consent library: no consent service is reached, so the user's location is unknown and the
// state is unknown until the user answers the form, a dialog with a button for each offered choice.
package anywheresoftware.b4a.admobwrapper;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import anywheresoftware.b4a.BA;

public class ConsentManager {
	public final String STATE_UNKNOWN = "UNKNOWN";
	public final String STATE_NON_PERSONALIZED = "NON_PERSONALIZED";
	public final String STATE_PERSONALIZED = "PERSONALIZED";
	private BA ba;
	private String eventName;
	private String state = STATE_UNKNOWN;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	/**
	 * No consent server is asked here, and InfoUpdated reports success at once; the library
	 * fetches the consent status before raising it.
	 */
	public void RequestInfoUpdate(List<Object> publisherIds) {
		ba.raiseEventFromUI(this, eventName + "_infoupdated", true);
	}

	public String getConsentState() {
		return state;
	}

	public void setConsentState(String state) {
		this.state = state;
	}

	/**
	 * This stub always returns true; the library answers from the fetched consent info.
	 */
	public boolean getIsRequestLocationInEeaOrUnknown() {
		return true;
	}

	public void ShowConsentForm(final BA ba, String privacyPolicyUrl, boolean personalized, boolean nonPersonalized, boolean adFree) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.sharedProcessBA.activityBA.get().activity)
				.setTitle("Ads").setMessage("Privacy policy: " + privacyPolicyUrl).setCancelable(false);
		if (personalized)
			b.setPositiveButton("Personalised ads", answer(ba, STATE_PERSONALIZED, false));
		if (nonPersonalized)
			b.setNegativeButton("Non-personalised ads", answer(ba, STATE_NON_PERSONALIZED, false));
		if (adFree)
			b.setNeutralButton("Ad-free", answer(ba, state, true));
		b.show();
	}

	private DialogInterface.OnClickListener answer(final BA formBA, final String newState, final boolean adFree) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				state = newState;
				formBA.raiseEventFromUI(ConsentManager.this, eventName + "_formresult", true, adFree);
			}
		};
	}
}
