// Stand-in for the Audience Network SDK's Ad (an ad service, not rebuilt here).
package com.facebook.ads;

/**
 * An ad that a listener is told about.
 */
public interface Ad {
}
