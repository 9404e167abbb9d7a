/*
 * User-side contract each channel fills in: sign-in and session queries, toolbar and account
 * actions, role reporting, and a string-keyed extension hook. MainActivity creates one
 * implementation and passes it all eleven activity callbacks declared here, from onCreate to
 * onWindowFocusChanged, each after the engine's activity has handled it. An implementation
 * therefore sees them in Android's own order, with onCreate before any other.
 */
package com.gallano.comsdk.JoinPlatform;

import android.content.Intent;

import java.util.Map;

/**
 * 用户平台的抽象类,由各渠道的User实现类继承; 游戏的Activity把生命周期转发给它
 */
public abstract class AbUserPlatform {

	public abstract void initSDK();

	public abstract void onCreate();

	public abstract String getSessionId();

	public abstract String getUserId();

	public abstract void login();

	public abstract void login(String server_id);

	public abstract void login(String server_id, String authLoginServer);

	public abstract boolean isLogined();

	public abstract void logout();

	public abstract void exit();

	public abstract void enterPlatform();

	public abstract void createToolBar();

	public abstract void showToolBar();

	public abstract void hideToolbar();

	public abstract void destoryToolbar();

	public abstract void accountSwitch();

	public abstract void pause();

	public abstract void realNameRegister();

	public abstract void antiAddictionQuery();

	public abstract void submitLoginGameRole(Map<String, String> loginGameInfo);

	/**
	 * Runs a named extra action that reads its own keys from the map; SDKImplementTest drives it
	 * with types such as UpLoadUserData, onUserAgreed, Talk_SetAccount and Talk_SetLevel.
	 */
	public abstract void exeExtFunc(String Type, Map<String, String> MapInfo);

	/**
	 * Named query; SDKImplementTest expects getGameChannelId to give quick_1 and an unknown type
	 * to give an empty string rather than null.
	 */
	public abstract String getExtFunc(String Type, Map<String, String> MapInfo);

	public abstract void onStart();

	public abstract void onRestart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onDestroy();

	public abstract void onNewIntent(Intent intent);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);

	public abstract void onWindowFocusChanged(boolean hasFocus);
}
