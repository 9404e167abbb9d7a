/*
 * Launch activity of the game: it creates one user platform and one payment platform for the
 * game's scripts to call, and passes each life-cycle event to the user platform only after the
 * engine's activity has handled it. The payment platform receives no life-cycle calls.
 */
package com.gallano.comsdk.user;

import android.content.Intent;
import android.os.Bundle;

import com.gallano.comsdk.JoinPlatform.AbIAPPlatform;
import com.gallano.comsdk.JoinPlatform.AbUserPlatform;
import com.unity3d.player.UnityPlayerActivity;

/**
 * 游戏的启动Activity: holds the platforms that the game's scripts call and forwards the
 * activity's life-cycle to the user platform.
 */
public class MainActivity extends UnityPlayerActivity {
	/**
	 * Both platforms are built when the activity object is constructed, before Android attaches
	 * its context or calls onCreate, so any work that needs the activity has to wait for onCreate.
	 */
	public final AbUserPlatform userPlatform = new SDKImplementUser();
	public final AbIAPPlatform iapPlatform = new SDKImplementIAP();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super comes first in every override, so the engine's activity has done its part before
		// the channel sees the event.
		super.onCreate(savedInstanceState);
		userPlatform.onCreate();
	}

	@Override
	protected void onStart() {
		super.onStart();
		userPlatform.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		userPlatform.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		userPlatform.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		userPlatform.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		userPlatform.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		userPlatform.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		userPlatform.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		userPlatform.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarded whatever the outcome; SDKImplementTest expects an empty result to be ignored
		// and a grant of READ_PHONE_STATE to run init again.
		userPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		userPlatform.onWindowFocusChanged(hasFocus);
	}
}
