// Stand-in for the ADX SDK's GDPR store: the consent state's ordinal kept in the app's preferences, -1 when none is.
package com.adxcorp.ads.common;

import android.content.Context;

public class ADXGdprManager {
	public static int getResultGDPR(Context context) {
		return context.getSharedPreferences("adx_gdpr", Context.MODE_PRIVATE).getInt("consent", -1);
	}
}
