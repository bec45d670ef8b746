// Stand-in for the host ads SDK's callback for a rewarded ad's events.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationRewardedAdCallback {
	void onAdOpened();

	void onVideoStart();

	void reportAdImpression();

	void onUserEarnedReward();

	void onVideoComplete();

	void onAdClosed();

	void onAdFailedToShow(AdError error);
}
