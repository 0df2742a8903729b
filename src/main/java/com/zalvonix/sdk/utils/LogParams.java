/*
 * Shared constants where FLAG appends SDKCODE to "SDK_", giving "SDK_3993".
 */
package com.zalvonix.sdk.utils;

public class LogParams {

	/**
	 * SDKID固定
	 * */
	public static final  int SDKCODE = 3993;
	/**
	 * LOG前缀
	 * */
	public static final String FLAG = "SDK_" + SDKCODE ;
}
