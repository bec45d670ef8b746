// Stand-in for the ADX SDK's GDPR consent states.
package com.adxcorp.gdpr;

public class ADXGDPR {
	public enum ADXConsentState {
		ADXConsentStateDenied
	}
}
