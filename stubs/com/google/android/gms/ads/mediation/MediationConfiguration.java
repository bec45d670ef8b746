// Stand-in for the host ads SDK's configuration handed to an adapter's initialisation.
package com.google.android.gms.ads.mediation;

/**
 * Empty here, while the host SDK's class holds an ad format and server parameters.
 */
public class MediationConfiguration {
}
