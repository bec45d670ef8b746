// Stand-in for the host ads SDK's configuration of a rewarded ad load: a context and the server parameters.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationRewardedAdConfiguration {
	private final Context context;
	private final Bundle serverParameters;

	public MediationRewardedAdConfiguration(Context context, Bundle serverParameters) {
		this.context = context;
		this.serverParameters = serverParameters;
	}

	public Context getContext() {
		return context;
	}

	public Bundle getServerParameters() {
		return serverParameters;
	}
}
