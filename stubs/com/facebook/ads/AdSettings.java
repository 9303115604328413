// Stand-in for the Audience Network SDK's AdSettings (an ad service, not rebuilt here).
package com.facebook.ads;

/**
 * Test devices mean nothing to the stand-in: it serves no ad to any device.
 */
public class AdSettings {

	public static void addTestDevice(String deviceIdHash) {
	}
}
