package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Stand-in for the analytics service's mission reports: each is logged with its mission.
 */
public class TDGAMission {

	public static void onBegin(String missionId) {
		Log.d("TalkingData", "mission begin " + missionId);
	}

	public static void onCompleted(String missionId) {
		Log.d("TalkingData", "mission completed " + missionId);
	}
}
