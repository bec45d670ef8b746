// Stand-in for the Pangle SDK's settings; it keeps the app id and the GDPR flag.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
	final String appId;
	public final int gdpr;

	private TTAdConfig(String appId, int gdpr) {
		this.appId = appId;
		this.gdpr = gdpr;
	}

	public static class Builder {
		private String appId;
		private int gdpr;

		public Builder appId(String appId) {
			this.appId = appId;
			return this;
		}

		/**
		 * Like appName and the other setters here that return without storing, this ignores its
		 * value, which the Pangle SDK applies.
		 */
		public Builder useTextureView(boolean useTextureView) {
			return this;
		}

		public Builder appName(String appName) {
			return this;
		}

		public Builder setGDPR(int gdpr) {
			this.gdpr = gdpr;
			return this;
		}

		public Builder allowShowPageWhenScreenLock(boolean allow) {
			return this;
		}

		public Builder debug(boolean debug) {
			return this;
		}

		public Builder supportMultiProcess(boolean supportMultiProcess) {
			return this;
		}

		public TTAdConfig build() {
			return new TTAdConfig(appId, gdpr);
		}
	}
}
