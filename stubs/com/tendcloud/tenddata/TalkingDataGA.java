package com.tendcloud.tenddata;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service's session reports: each is logged under the tag "TalkingData".
 */
public class TalkingDataGA {

	public static void onResume(Activity activity) {
		Log.d("TalkingData", "onResume");
	}

	public static void onPause(Activity activity) {
		Log.d("TalkingData", "onPause");
	}
}
