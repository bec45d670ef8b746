/*
 * Runs PangleRewardedVideo inside a Robolectric activity and checks the events recorded by Host.
 * Some tests bypass loadRewardedAd: they set the adapter's callback fields directly and feed its
 * inner loader a hand-written TTAdNative.
 */
package com.google.ads.mediation.pangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.adxcorp.gdpr.ADXGDPR;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PangleRewardedVideoTest {
	private static final String PARAMETER = "{\"app_id\":\"5000001\",\"ad_placement_id\":\"945000001\"}";
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final PangleRewardedVideo adapter = new PangleRewardedVideo();
	private final Host host = new Host();
	private final AdSlot adSlot = new AdSlot.Builder().setCodeId("945000001").build();

	private void load(Context context, String parameter) {
		Bundle serverParameters = new Bundle();
		serverParameters.putString("parameter", parameter);
		adapter.loadRewardedAd(new MediationRewardedAdConfiguration(context, serverParameters), host);
	}

	/**
	 * Reduces each event to its first run of digits, so "load failed 101 ..." becomes "101". An
	 * event with no digits, such as "loaded", does not match and stays whole.
	 */
	private List<String> codes() {
		return host.events.stream().map(event -> event.replaceAll("\\D*(\\d+).*", "$1")).collect(Collectors.toList());
	}

	@Test
	public void versionFoldsTheSdkVersion() {
		VersionInfo version = adapter.getVersionInfo();
		assertEquals(Arrays.asList(1, 0, 205),
				Arrays.asList(version.getMajorVersion(), version.getMinorVersion(), version.getMicroVersion()));
	}

	@Test
	public void initializeNeedsAnActivity() {
		adapter.initialize(activity, host, Collections.emptyList());
		adapter.initialize(activity.getApplicationContext(), host, Collections.emptyList());
		assertEquals(Arrays.asList("initialized",
				"initialization failed: Pangle SDK requires an Activity context to initialize"), host.events);
	}

	@Test
	public void loadSucceedsWithTheGdprFlagOfTheStoredConsent() {
		load(activity, PARAMETER);
		assertEquals(0, TTAdSdk.getAdManager().config.gdpr);
		activity.getSharedPreferences("adx_gdpr", Context.MODE_PRIVATE).edit()
				.putInt("consent", ADXGDPR.ADXConsentState.ADXConsentStateDenied.ordinal()).commit();
		load(activity, PARAMETER);
		assertEquals(1, TTAdSdk.getAdManager().config.gdpr);
		assertEquals(Arrays.asList("loaded", "loaded"), host.events);
	}

	@Test
	public void loadFailures() {
		load(activity.getApplicationContext(), PARAMETER);
		load(activity, null);
		load(activity, "not json");
		load(activity, "{\"app_id\":\"5000001\"}");
		load(activity, "{\"app_id\":\"\",\"ad_placement_id\":\"945000001\"}");
		load(activity, "{\"app_id\":\"5000001\",\"ad_placement_id\":\"\"}");
		assertEquals(Arrays.asList("102", "101", "101", "101", "104", "105"), codes());
	}

	@Test
	public void loadReportsTheSdkError() {
		adapter.loadCallback = host;
		// This loader fails at once, so the SDK's code and message must reach the host under the
		// adapter's domain.
		adapter.new PangleAdRewardedAdLoader(activity).loadAd(adSlot, (slot, listener) -> listener.onError(20001, "no fill"));
		assertEquals(Arrays.asList("load failed 20001 no fill (com.google.ads.mediation.pangle)"), host.events);
	}

	@Test
	public void showForwardsTheAdEventsInOrder() {
		load(activity, PARAMETER);
		// The ad makes only three listener calls (show, complete and close), yet the host must
		// receive these seven events in this order.
		adapter.showAd(activity);
		assertEquals(Arrays.asList("loaded", "opened", "video start", "impression", "reward earned", "video complete",
				"closed"), host.events);
	}

	@Test
	public void showFailures() {
		// Two shows find no ad ready, one on the adapter and one on a fresh loader, and one call
		// reports a video error. Together they must leave exactly the codes 103, 103 and 101.
		adapter.showAd(activity);
		adapter.rewardedAdCallback = host;
		adapter.showAd(activity);
		PangleRewardedVideo.PangleAdRewardedAdLoader loader = adapter.new PangleAdRewardedAdLoader(activity);
		loader.showAd(activity);
		loader.rewardInteractionListener.onVideoError();
		assertEquals(Arrays.asList("103", "103", "101"), codes());
	}

	@Test
	public void destroyedLoaderDropsALateAdAndFailsLoads() {
		adapter.loadCallback = host;
		PangleRewardedVideo.PangleAdRewardedAdLoader loader = adapter.new PangleAdRewardedAdLoader(activity);
		TTAdNative.RewardVideoAdListener[] late = new TTAdNative.RewardVideoAdListener[1];
		// Capturing the listener instead of answering lets the ad arrive only after destroy().
		// That late ad must produce no event, and the next load must fail with 105 while ready
		// stays false.
		TTAdNative ttAdNative = (slot, listener) -> late[0] = listener;
		loader.loadAd(adSlot, ttAdNative);
		loader.destroy();
		late[0].onRewardVideoAdLoad(new TTRewardVideoAd());
		loader.loadAd(adSlot, ttAdNative);
		assertFalse(loader.ready);
		assertEquals(Arrays.asList("105"), codes());
	}
}
