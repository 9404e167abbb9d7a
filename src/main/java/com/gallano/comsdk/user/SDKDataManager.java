package com.gallano.comsdk.user;

/**
 * SDK的全局开关
 */
public class SDKDataManager {
	// Set by MyApplication.checkTalkingDataAndInit(); every TalkingData report is skipped until then.
	public static boolean NEED_TALKINGDATA = false;
}
