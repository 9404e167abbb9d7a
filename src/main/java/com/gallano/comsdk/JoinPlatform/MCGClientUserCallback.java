package com.gallano.comsdk.JoinPlatform;

import com.unity3d.player.UnityPlayer;

/**
 * 用户相关结果回调给游戏: each result reaches the game object as a message named after its callback.
 */
public class MCGClientUserCallback {
	// The game object in the Unity scene that receives every SDK message.
	public static final String GAME_OBJECT = "MCGClient";

	public static void initSuccessCallback(String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "initSuccessCallback", msg);
	}

	public static void initFailCallback(String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "initFailCallback", msg);
	}

	public static void loginSuccessCallback(String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "loginSuccessCallback", msg);
	}

	public static void logoutSuccessCallback(String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "logoutSuccessCallback", msg);
	}

	public static void exitCallback(String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "exitCallback", msg);
	}
}
