// Stand-in for the Pangle SDK's entry point: one ad manager, set up by init when an app id is given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
	private static final TTAdManager adManager = new TTAdManager();

	public static TTAdManager getAdManager() {
		return adManager;
	}

	public static TTAdManager init(Context context, TTAdConfig config) {
		if (TextUtils.isEmpty(config.appId)) {
			return null;
		}
		adManager.config = config;
		return adManager;
	}
}
