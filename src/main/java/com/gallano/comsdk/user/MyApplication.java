/*
 * Runs the base application startup, then turns on the shared TalkingData flag that the SDK
 * classes check.
 */
package com.gallano.comsdk.user;

import com.bjaoyouxiaomi.GameApplication;

public class MyApplication extends GameApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		checkTalkingDataAndInit();
	}

	public void checkTalkingDataAndInit() {
		SDKDataManager.NEED_TALKINGDATA = true;
	}

}
