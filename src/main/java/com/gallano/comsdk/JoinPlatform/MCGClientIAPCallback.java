package com.gallano.comsdk.JoinPlatform;

import com.unity3d.player.UnityPlayer;

/**
 * 支付结果回调给游戏: the message is the code (0 paid, 1 failed), "|" and the text.
 */
public class MCGClientIAPCallback {

	public static void onResultCallback(int code, String msg) {
		UnityPlayer.UnitySendMessage(MCGClientUserCallback.GAME_OBJECT,
				"onResultCallback", code + "|" + msg);
	}
}
