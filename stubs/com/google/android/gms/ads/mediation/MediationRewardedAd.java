// Stand-in for the host ads SDK's rewarded ad, as a loaded ad that the host shows.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
	void showAd(Context context);
}
