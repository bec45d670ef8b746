// Stand-in for the host ads SDK's callback for an ad load; onSuccess returns the ad's event callback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<A, C> {
	C onSuccess(A ad);

	void onFailure(AdError error);
}
