/*
 * Connects Google mobile ads mediation to the Pangle SDK for rewarded video. loadRewardedAd checks
 * for an Activity context, reads the app id and placement id from a JSON server parameter, starts
 * the SDK and passes an ad slot to the inner loader, which requests the ad. The loader's listener
 * keeps the loaded ad, and only when the SDK reports the video cached does the load callback
 * succeed, returning the rewarded-ad callback that later show and playback events report to.
 * showAd depends on the context and loader stored during a load that got past every check.
 */
package com.google.ads.mediation.pangle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.adxcorp.ads.common.ADXGdprManager;
import com.adxcorp.gdpr.ADXGDPR;
import com.adxcorp.util.ADXLogUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.ads.mediation.AdErrorUtil;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * Class to handle Pangle SDK's Rewarded Video implementation.
 */
public class PangleRewardedVideo extends Adapter
		implements MediationRewardedAd {

	/**
	 * Keys looked up inside the JSON object held in the "parameter" server value, not directly in
	 * the server Bundle.
	 */
	public static final String APP_ID_EXTRA_KEY = "app_id";
	public static final String AD_PLACEMENT_ID_EXTRA_KEY = "ad_placement_id";

	private PangleAdRewardedAdLoader rewardedAdLoader;
	private Context context;

	/**
	 * The mediation rewarded ad callback object.
	 */
	MediationRewardedAdCallback rewardedAdCallback;

	/**
	 * The mediation ad load callback object.
	 */
	MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;

	@Override
	public VersionInfo getSDKVersionInfo() {
		String sdkVersionStr = TTAdSdk.getAdManager().getSDKVersion();
		// The SDK version must have at least four dot-separated numeric parts, or indexing or
		// parsing throws; the third and fourth parts fold into micro, so parts 3, 9, 1, 4 give
		// major 3, minor 9, micro 104.
		String[] splits = sdkVersionStr.split("\\.");
		int major = Integer.parseInt(splits[0]);
		int minor = Integer.parseInt(splits[1]);
		int micro = Integer.parseInt(splits[2]) * 100 + Integer.parseInt(splits[3]);
		return new VersionInfo(major, minor, micro);
	}

	@Override
	public VersionInfo getVersionInfo() {
		// The adapter reports the SDK's version as its own.
		return getSDKVersionInfo();
	}

	@Override
	public void initialize(
			Context context,
			InitializationCompleteCallback initializationCompleteCallback,
			List<MediationConfiguration> mediationConfigurations) {

		// Only the context type is checked here; the SDK itself is started in each call to
		// loadRewardedAd.
		if (!(context instanceof Activity)) {
			initializationCompleteCallback.onInitializationFailed("Pangle SDK requires an Activity context to initialize");
			return;
		}

		initializationCompleteCallback.onInitializationSucceeded();
	}

	@Override
	public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
		ADXLogUtil.logOtherEvent("Pangle", "RewardedAd", "Load");

		Context context = mediationRewardedAdConfiguration.getContext();

		if (!(context instanceof Activity)) {
			ADXLogUtil.logOtherEvent("Pangle", "RewardedAd", "Failure");
			mediationAdLoadCallback.onFailure(AdErrorUtil.createSDKError(102,
					"Pangle SDK requires an Activity context to load ads.",
					"com.google.ads.mediation.pangle"));
			return;
		}

		Bundle serverParameters = mediationRewardedAdConfiguration.getServerParameters();
		String appId;
		String placementId;
		try {
			// A missing parameter, malformed JSON or a missing key throws, and any exception
			// becomes error 101.
			JSONObject jsonObject = new JSONObject(serverParameters.getString("parameter"));
			appId = jsonObject.getString(APP_ID_EXTRA_KEY);
			placementId = jsonObject.getString(AD_PLACEMENT_ID_EXTRA_KEY);
		} catch (Exception exception) {
			ADXLogUtil.logOtherEvent("Pangle", "RewardedAd", "Failure");
			mediationAdLoadCallback.onFailure(AdErrorUtil.createSDKError(101, "Pangle SDK Internal Error",
					"com.google.ads.mediation.pangle"));
			return;
		}

		// The GDPR flag is 1 only when the stored consent state equals the ordinal of the denied
		// state, and 0 otherwise.
		TTAdManager ttAdManager = TTAdSdk.init(context, new TTAdConfig.Builder()
														.appId(appId)
														.useTextureView(false)
														.appName("pangle_network")
														.setGDPR(ADXGdprManager.getResultGDPR(context.getApplicationContext()) == ADXGDPR.ADXConsentState.ADXConsentStateDenied.ordinal() ? 1 : 0)
														.allowShowPageWhenScreenLock(false)
														.debug(true)
														.supportMultiProcess(true)
														.build());

		if (ttAdManager == null) {
			ADXLogUtil.logOtherEvent("Pangle", "RewardedAd", "Failure");
			mediationAdLoadCallback.onFailure(AdErrorUtil.createSDKError(104, "Pangle SDK Internal Error: Failed to create adManager",
					"com.google.ads.mediation.pangle"));
			return;
		}

		// These are stored only after every check passes, so a failed load leaves showAd without a
		// stored context.
		this.context = context;
		this.loadCallback = mediationAdLoadCallback;

		AdSlot.Builder builder = new AdSlot.Builder()
										 .setCodeId(placementId);
		builder.setImageAcceptedSize(1080, 1920);

		// Each load makes a new loader and replaces any earlier one, along with its ad and ready
		// state.
		rewardedAdLoader = new PangleAdRewardedAdLoader(context);
		rewardedAdLoader.loadAd(builder.build(), ttAdManager.createAdNative(context.getApplicationContext()));
	}

	@Override
	public void showAd(Context context) {
		// The Activity kept from loading is used, not the context passed to this method.
		if (this.rewardedAdLoader != null && this.context instanceof Activity) {
			rewardedAdLoader.showAd((Activity) this.context);
		} else if (this.rewardedAdCallback != null) {
			this.rewardedAdCallback.onAdFailedToShow(AdErrorUtil.createSDKError(103, "No ad to show.",
					"com.google.ads.mediation.pangle"));
		}
	}

	/**
	 * An inner, non-static class, so its listeners read and write the outer loadCallback and
	 * rewardedAdCallback directly.
	 */
	public class PangleAdRewardedAdLoader {
		TTRewardVideoAd rewardVideoAd;
		boolean ready;
		private Context context;

		private TTAdNative.RewardVideoAdListener rewardVideoAdListener =
				new TTAdNative.RewardVideoAdListener() {
					@Override
					public void onError(int code, String message) {
						// A load error goes to the load callback with the SDK's own code and
						// message.
						if (loadCallback != null) {
							ADXLogUtil.logOtherEvent("Pangle", "RewardedAd", "Failure");
							loadCallback.onFailure(AdErrorUtil.createSDKError(code, message,
									"com.google.ads.mediation.pangle"));
						}
					}

					@Override
					public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
						// A null context means destroy ran, so a late-arriving ad is dropped and
						// ready stays false.
						if (context == null) {
							return;
						}
						rewardVideoAd = ttRewardVideoAd;
						rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
						// The ad is only marked ready here; the mediation layer hears of success
						// only once the video is cached.
						ready = true;
					}

					@Override
					public void onRewardVideoCached() {
						if (loadCallback != null) {
							// Keeps the callback that onSuccess returns, because every show and
							// reward event below is sent through it.
							rewardedAdCallback = loadCallback.onSuccess(PangleRewardedVideo.this);
						}
					}
				};

		TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener =
				new TTRewardVideoAd.RewardAdInteractionListener() {
					@Override
					public void onAdShow() {
						// One show event reports opened, video start and impression together, in
						// that order.
						if (rewardedAdCallback != null) {
							rewardedAdCallback.onAdOpened();
							rewardedAdCallback.onVideoStart();
							rewardedAdCallback.reportAdImpression();
						}
					}

					@Override
					public void onAdVideoBarClick() {
					}

					@Override
					public void onAdClose() {
						// Video complete is sent before closed on every close, including when
						// playback ended early.
						if (rewardedAdCallback != null) {
							rewardedAdCallback.onVideoComplete();
							rewardedAdCallback.onAdClosed();
						}
					}

					@Override
					public void onVideoComplete() {
						// The reward is granted when the SDK reports the video complete;
						// onRewardVerify is ignored.
						if (rewardedAdCallback != null) {
							rewardedAdCallback.onUserEarnedReward();
						}
					}

					@Override
					public void onVideoError() {
						if (rewardedAdCallback != null) {
							rewardedAdCallback.onAdFailedToShow(AdErrorUtil.createSDKError(101,
									"Pangle SDK Internal Error: Unknown Video Error",
									"com.google.ads.mediation.pangle"));
						}
					}

					@Override
					public void onSkippedVideo() { }

					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) { }
				};

		PangleAdRewardedAdLoader(Context context) {
			this.context = context;
		}

		/**
		 * After this, any ad that loads later is dropped because the context is null, and showAd
		 * fails because the ad is null.
		 */
		public void destroy() {
			this.context = null;
			this.rewardVideoAd = null;
			this.rewardVideoAdListener = null;
			this.rewardInteractionListener = null;
		}

		void loadAd(AdSlot adSlot, TTAdNative ttAdNative) {
			// Any missing piece, including an empty placement id, is reported as error 105 without
			// calling the SDK.
			if (ttAdNative == null || context == null || adSlot == null || TextUtils.isEmpty(adSlot.getCodeId())) {
				ADXLogUtil.logOtherEvent("Pangle", "RewardedAd", "Failure");
				if (loadCallback != null) {
					loadCallback.onFailure(AdErrorUtil.createSDKError(105, "Pangle SDK Internal Error",
							"com.google.ads.mediation.pangle"));
				}

				return;
			}

			ttAdNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);
		}

		void showAd(Activity context) {
			// Both checks are needed: ready is set only after the ad and its interaction listener
			// are in place.
			if (rewardVideoAd == null || !ready) {
				ADXLogUtil.logOtherEvent("Pangle", "RewardedAd", "Failure");

				if (rewardedAdCallback != null) {
					rewardedAdCallback.onAdFailedToShow(AdErrorUtil.createSDKError(103,
							"No ad to show.",
							"com.google.ads.mediation.pangle"));
				}
				return;
			}

			rewardVideoAd.showRewardVideoAd(context);
		}

	}
}
