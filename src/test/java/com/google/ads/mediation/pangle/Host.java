/*
 * Acts as the host in one object that is at once the initialization, load and rewarded-ad
 * callback, turning each call into a text line in events. Because onSuccess returns this, the
 * loaded ad's show events land in the same list as the load result. A test can therefore compare
 * one ordered sequence that runs from initialization through close.
 */
package com.google.ads.mediation.pangle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's callbacks, for the example and the tests: each event is printed and recorded.
 */
class Host implements InitializationCompleteCallback,
		MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>, MediationRewardedAdCallback {
	final List<String> events = new ArrayList<>();

	private void event(String event) {
		System.out.println(event);
		events.add(event);
	}

	/**
	 * Formats a failure as label, code, message and the domain in parentheses, e.g. "load failed
	 * 20001 no fill (com.google.ads.mediation.pangle)". The code must stay the first digits in the
	 * line, because the tests extract codes that way.
	 */
	private void error(String event, AdError error) {
		event(event + " " + error.getCode() + " " + error.getMessage() + " (" + error.getDomain() + ")");
	}

	@Override
	public void onInitializationSucceeded() {
		event("initialized");
	}

	@Override
	public void onInitializationFailed(String error) {
		event("initialization failed: " + error);
	}

	@Override
	public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
		event("loaded");
		return this;
	}

	@Override
	public void onFailure(AdError error) {
		error("load failed", error);
	}

	@Override
	public void onAdOpened() {
		event("opened");
	}

	@Override
	public void onVideoStart() {
		event("video start");
	}

	@Override
	public void reportAdImpression() {
		event("impression");
	}

	@Override
	public void onUserEarnedReward() {
		event("reward earned");
	}

	@Override
	public void onVideoComplete() {
		event("video complete");
	}

	@Override
	public void onAdClosed() {
		event("closed");
	}

	@Override
	public void onAdFailedToShow(AdError error) {
		error("failed to show", error);
	}
}
