/*
 * init ignores productCode and productKey, and its result depends only on the INTERNET permission;
 * init and exit report through notifiers that must already be set on Platform.
 */
package com.bjaoyouxiaomi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Stand-in for the channel SDK's entry point: init succeeds when the app holds the network
 * permission, exit always succeeds, and the life-cycle calls are logged under the tag "Sdk".
 */
public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		if (activity.checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
			Platform.getInstance().initNotifier.onSuccess();
		} else {
			Platform.getInstance().initNotifier.onFailed("no network permission", "");
		}
	}

	public void exit(Activity activity) {
		Platform.getInstance().exitNotifier.onSuccess();
	}

	public void onCreate(Activity activity) {
		Log.d("Sdk", "onCreate");
	}

	public void onStart(Activity activity) {
		Log.d("Sdk", "onStart");
	}

	public void onRestart(Activity activity) {
		Log.d("Sdk", "onRestart");
	}

	public void onResume(Activity activity) {
		Log.d("Sdk", "onResume");
	}

	public void onPause(Activity activity) {
		Log.d("Sdk", "onPause");
	}

	public void onStop(Activity activity) {
		Log.d("Sdk", "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.d("Sdk", "onDestroy");
	}

	public void onNewIntent(Intent intent) {
		Log.d("Sdk", "onNewIntent " + intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d("Sdk", "onActivityResult " + requestCode + " " + resultCode);
	}
}
