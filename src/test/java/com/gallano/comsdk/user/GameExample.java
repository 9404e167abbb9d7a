package com.gallano.comsdk.user;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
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
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		activity.userPlatform.login();
		AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(signIn).getView()).setText("player1");
		signIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("getUserId: " + activity.userPlatform.getUserId());

		Map<String, String> order = new HashMap<>();
		order.put("Order_Id", "order-1");
		order.put("Product_Id", "gold_60");
		order.put("Product_Name", "Gold");
		order.put("Product_Count", "60");
		order.put("Product_Price", "6");
		order.put("Total_Fee", "600");
		activity.iapPlatform.payForProduct(order);

		Map<String, String> role = new HashMap<>();
		role.put("DataType", "CREATE_ROLE");
		role.put("SERVER_ID", "1");
		role.put("ROLE_ID", "42");
		role.put("ROLE_NAME", "Ann");
		role.put("ROLE_LEVEL", "1");
		activity.userPlatform.exeExtFunc("UpLoadUserData", role);

		System.out.println("getGameChannelId: " + activity.userPlatform.getExtFunc("getGameChannelId", role));

		activity.userPlatform.exit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			System.out.println("game received " + item.msg);
		}
	}
}
