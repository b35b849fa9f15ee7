// Stand-in for B4A's AdMob banner library: no ad service is reached. The banner is a placeholder that reads "Ad" on
// the app's drawable ad_placeholder and keeps the request it was loaded with; a tap on the loaded banner raises
// <event>_presentscreen.
package anywheresoftware.b4a.admobwrapper;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
	public String adUnitId;
	public AdRequestBuilderWrapper request;

	public void Initialize2(final BA ba, final String eventName, String adUnitId, Object size) {
		this.adUnitId = adUnitId;
		TextView banner = new TextView(ba.context);
		banner.setText("Ad");
		banner.setTextColor(0xFF4E342E);
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundResource(ba.context.getResources().getIdentifier("ad_placeholder", "drawable", ba.context.getPackageName()));
		setObject(banner);
		getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (request != null)
					ba.raiseEventFromUI(AdViewWrapper.this, eventName + "_presentscreen");
			}
		});
	}

	/**
	 * Only keeps the builder; the library fetches an ad and raises _receivead or
	 * _failedtoreceivead.
	 */
	public void LoadAdWithBuilder(AdRequestBuilderWrapper builder) {
		request = builder;
	}

	public static class AdRequestBuilderWrapper {
		public boolean nonPersonalized;

		public void Initialize() {
			nonPersonalized = false;
		}

		public void NonPersonalizedAds() {
			nonPersonalized = true;
		}
	}

	/** Stand-in for the Mobile Ads SDK's start-up: it only records that it was set up. */
	public static class MobileAdsWrapper {
		public boolean initialized;

		public void Initialize() {
			initialized = true;
		}
	}
}
