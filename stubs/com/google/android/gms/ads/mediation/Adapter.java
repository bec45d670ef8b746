// Stand-in for the host ads SDK's base class of a mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

import java.util.List;

public abstract class Adapter {
	public abstract VersionInfo getSDKVersionInfo();

	public abstract VersionInfo getVersionInfo();

	public abstract void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> mediationConfigurations);

	/**
	 * Abstract in this stub, unlike the Google Mobile Ads SDK, where this method has a default
	 * body that reports a load failure through the callback, so adapters there need not override
	 * it.
	 */
	public abstract void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback);
}
