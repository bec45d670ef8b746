// Stand-in for the host ads SDK's callback for an adapter's initialisation.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
	void onInitializationSucceeded();

	void onInitializationFailed(String error);
}
