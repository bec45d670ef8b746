// Stand-in for the ADX SDK's event log: one log line an event.
package com.adxcorp.util;

import android.util.Log;

public class ADXLogUtil {
	public static void logOtherEvent(String network, String adType, String event) {
		Log.d("ADX", network + " " + adType + " " + event);
	}
}
