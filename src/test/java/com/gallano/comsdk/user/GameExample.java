/*
 * A walk-through run as one test: it starts MainActivity with network permission, signs in through
 * the dialog, pays, reports a new role, asks for the channel id and exits, then prints every
 * message the game would have received. It asserts nothing, so its output is only for reading.
 */
package com.gallano.comsdk.user;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/**
 * The README's start: the app runs from its manifest and this plays the game's part. Not in the
 * default test run (mvn test -Dtest=GameExample).
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void play() {
		// Granted as an install would.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
		// setup() drives create, start and resume, so init has already reported to the game before
		// login is called.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		activity.userPlatform.login();
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("player1");
		SDKImplementTest.click(AlertDialog.BUTTON_POSITIVE);
		System.out.println("getUserId: " + activity.userPlatform.getUserId());

		activity.iapPlatform.payForProduct(SDKImplementTest.map("Order_Id", "order-1", "Product_Id", "gold_60",
				"Product_Name", "Gold", "Product_Count", "60", "Product_Price", "6", "Total_Fee", "600"));

		Map<String, String> role = SDKImplementTest.map("DataType", "CREATE_ROLE", "SERVER_ID", "1", "ROLE_ID", "42",
				"ROLE_NAME", "Ann", "ROLE_LEVEL", "1");
		activity.userPlatform.exeExtFunc("UpLoadUserData", role);

		System.out.println("getGameChannelId: " + activity.userPlatform.getExtFunc("getGameChannelId", role));

		// Platform.showExitDialog is false by default, so exit opens a local confirmation dialog,
		// which the click confirms.
		activity.userPlatform.exit();
		SDKImplementTest.click(AlertDialog.BUTTON_POSITIVE);

		// Messages to the game are only logged under the tag Unity, so this log is the game's
		// whole view of the run.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			System.out.println("game received " + item.msg);
		}
	}
}
