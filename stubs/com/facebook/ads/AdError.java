// Stand-in for the Audience Network SDK's AdError (an ad service, not rebuilt here).
package com.facebook.ads;

/**
 * Why no ad was had: a code and a message.
 */
public class AdError {

	private final int errorCode;
	private final String errorMessage;

	public AdError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
