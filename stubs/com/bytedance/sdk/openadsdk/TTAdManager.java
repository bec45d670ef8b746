// Stand-in for the Pangle SDK's ad manager: its version, its settings and a loader that serves every request at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
	public TTAdConfig config;

	public String getSDKVersion() {
		return "1.0.2.5";
	}

	public TTAdNative createAdNative(Context context) {
		// Serves any slot at once, unlike Pangle's asynchronous load.
		return (adSlot, listener) -> {
			listener.onRewardVideoAdLoad(new TTRewardVideoAd());
			listener.onRewardVideoCached();
		};
	}
}
