// Stand-in for the Pangle SDK's ad loader and its load listener.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
	void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

	interface RewardVideoAdListener {
		void onError(int code, String message);

		void onRewardVideoAdLoad(TTRewardVideoAd ad);

		void onRewardVideoCached();
	}
}
