/*
 * Runs the adapter end to end as a single test with no assertions: it prints the version, then
 * initializes, loads and shows, while Host prints each event. The TTAdNative from TTAdManager
 * answers within the load call, so the ad is ready when showAd runs straight after.
 */
package com.google.ads.mediation.pangle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host: loads a rewarded ad through the adapter and shows it.
 * Run with mvn -q test -Dtest=RewardedAdExample [-Dparameter=JSON].
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdExample {
	@Test
	public void run() {
		// Routes android.util.Log output, including ADXLogUtil's event lines, to the console.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PangleRewardedVideo adapter = new PangleRewardedVideo();
		Host host = new Host();

		VersionInfo version = adapter.getVersionInfo();
		System.out.println("version " + version.getMajorVersion() + "." + version.getMinorVersion() + "." + version.getMicroVersion());
		adapter.initialize(activity, host, Collections.emptyList());

		Bundle serverParameters = new Bundle();
		// Passing -Dparameter on the command line replaces this default JSON.
		serverParameters.putString("parameter", System.getProperty("parameter", "{\"app_id\":\"5000001\",\"ad_placement_id\":\"945000001\"}"));
		adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, serverParameters), host);
		adapter.showAd(activity);
	}
}
