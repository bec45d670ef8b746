/*
 * Builds an AdError from a code, message and domain, passing all three through unchanged.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Creates the errors that the mediation adapters report to the host.
 */
public class AdErrorUtil {
	public static AdError createSDKError(int code, String message, String domain) {
		return new AdError(code, message, domain);
	}
}
