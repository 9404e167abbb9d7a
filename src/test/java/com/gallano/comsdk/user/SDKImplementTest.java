package com.gallano.comsdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.bjaoyouxiaomi.Payment;
import com.bjaoyouxiaomi.Platform;
import com.bjaoyouxiaomi.User;
import com.bjaoyouxiaomi.entity.OrderInfo;
import com.tendcloud.tenddata.TDGAAccount;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each job of the app as it joins itself: Robolectric creates MyApplication and MainActivity from
 * the manifest, the test plays the game's part, and the game's messages are read from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKImplementTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	private MainActivity start(boolean network) {
		if (network) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
		}
		// setup() runs create, start and resume, so the start-up messages are already logged when
		// this returns; controller is kept for later life-cycle steps.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return activity = controller.get();
	}

	/**
	 * Payment and Platform are single shared instances, so without this a switch one test turns on
	 * would carry into the next test.
	 */
	@After
	public void resetStandIns() {
		Payment.getInstance().willPay = false;
		Platform.getInstance().showExitDialog = false;
	}

	private static List<String> logs(String tag) {
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.add(item.msg);
		}
		return out;
	}

	/**
	 * Throws IndexOutOfBoundsException if nothing has been sent to the game yet.
	 */
	private static String lastMessage() {
		List<String> messages = logs("Unity");
		return messages.get(messages.size() - 1);
	}

	/**
	 * Presses a button of the newest dialog, then drains the main looper so posted work finishes
	 * before the caller checks; the dialog is returned so a test can later show that no new one
	 * appeared.
	 */
	static AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/**
	 * Pairs arguments as key then value; an odd count throws ArrayIndexOutOfBoundsException on the
	 * last key, and a repeated key keeps its later value.
	 */
	static Map<String, String> map(String... keysAndValues) {
		Map<String, String> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Test
	public void startInitsTheSdkAndTellsTheGame() {
		start(true);
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertTrue(SDKDataManager.NEED_TALKINGDATA);
		assertEquals(List.of("MCGClient.initSuccessCallback: initSuccess"), logs("Unity"));
	}

	@Test
	public void initFailureShowsADialogWhoseButtonSendsExit() {
		start(false);
		assertEquals(List.of("MCGClient.initFailCallback: initFail"), logs("Unity"));
		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("MCGClient.exitCallback: 退出", lastMessage());
	}

	@Test
	public void loginGivesUidAndTokenAndShowsErrorsButNotCancel() {
		start(true);
		activity.userPlatform.login();
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("player1");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("MCGClient.loginSuccessCallback: 登陆成功", lastMessage());
		assertEquals("player1", activity.userPlatform.getUserId());
		assertNotEquals("", activity.userPlatform.getSessionId());

		activity.userPlatform.login();
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Enter an account", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		activity.userPlatform.login();
		click(AlertDialog.BUTTON_NEGATIVE);
		// Cancelling sends nothing either, so only the init message and the first login message
		// are logged: two in all.
		assertEquals(2, logs("Unity").size());
	}

	@Test
	public void logoutTellsTheGame() {
		start(true).userPlatform.logout();
		assertEquals("MCGClient.logoutSuccessCallback: 退出登录", lastMessage());
	}

	@Test
	public void exitConfirmsLocallyUnlessThePlatformShowsItsOwnDialog() {
		// With showExitDialog false a local confirmation dialog appears, and its positive button
		// sends exitCallback.
		start(true).userPlatform.exit();
		AlertDialog confirmation = click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("MCGClient.exitCallback: 退出", lastMessage());

		Platform.getInstance().showExitDialog = true;
		activity.userPlatform.exit();
		assertSame(confirmation, ShadowAlertDialog.getLatestAlertDialog());
		// Turning the flag on shows no new dialog, yet a third message shows the second exit still
		// reached the game.
		assertEquals(3, logs("Unity").size());
	}

	@Test
	public void payHandsTheOrderToTheChannelAndReportsTheResult() {
		start(true);
		Map<String, String> order = map("Order_Id", "o1", "Product_Name", "Gold", "Product_Count", "10",
				"Total_Fee", "600", "Product_Id", "p1", "Product_Price", "6", "Server_Id", "s1");
		activity.iapPlatform.payForProduct(order);
		OrderInfo sent = Payment.getInstance().order;
		// Expected fields traced: goodsDesc joins count and name, so 10 and Gold give 10Gold;
		// amount is Total_Fee 600, and price is Product_Price 6 as a float, printed 6.0.
		assertEquals("o1 Gold p1 10Gold 10 600 6.0", sent.cpOrderID + " " + sent.goodsName + " " + sent.goodsID
				+ " " + sent.goodsDesc + " " + sent.count + " " + sent.amount + " " + sent.price);
		// The server name is Server_Id s1 with the 服务器 prefix.
		assertEquals("服务器s1", Payment.getInstance().role.serverName);
		assertEquals("MCGClient.onResultCallback: 1|支付失败", lastMessage());
		// subList(1, 2) skips the onResume entry logged at start-up; the expected line holds the
		// order id, the product name, the price 6.0, CNY, the virtual amount 60.0 and the payment
		// type.
		assertEquals(List.of("charge request o1 Gold 6.0 CNY 60.0 sdk支付"), logs("TalkingData").subList(1, 2));

		Payment.getInstance().willPay = true;
		// Turning NEED_TALKINGDATA off before the second payment shows charge reports are skipped:
		// the TalkingData count stays at 2.
		SDKDataManager.NEED_TALKINGDATA = false;
		activity.iapPlatform.payForProduct(order);
		assertEquals("MCGClient.onResultCallback: 0|支付成功", lastMessage());
		assertEquals(2, logs("TalkingData").size());

		sent = Payment.getInstance().order;
		order.put("Product_Price", "six");
		assertThrows(NumberFormatException.class, () -> activity.iapPlatform.payForProduct(order));
		assertSame(sent, Payment.getInstance().order);
	}

	@Test
	public void upLoadUserDataSendsTheRoleAndTheDataTypeFlag() {
		start(true);
		activity.userPlatform.exeExtFunc("UpLoadUserData", map("DataType", "CREATE_ROLE", "SERVER_ID", "7",
				"ROLE_ID", "r1", "ROLE_NAME", "Ann", "ROLE_LEVEL", "3", "VIP_LEVEL", "1"));
		User user = User.getInstance();
		// Traced: SERVER_ID 7 becomes 服务器7, and ROLE_ID r1 fills both gameRoleID and partyRoleId.
		assertEquals("服务器7 r1 Ann 3 1 r1", user.roleInfo.serverName + " " + user.roleInfo.gameRoleID + " "
				+ user.roleInfo.gameRoleName + " " + user.roleInfo.gameUserLevel + " " + user.roleInfo.vipLevel
				+ " " + user.roleInfo.partyRoleId);
		assertTrue(user.isCreateRole);
		// The later maps carry only DataType and still change the flag: ENTER_SERVER gives false
		// and UPDATE_LEVEL gives true.
		activity.userPlatform.exeExtFunc("UpLoadUserData", map("DataType", "ENTER_SERVER"));
		assertEquals(false, user.isCreateRole);
		activity.userPlatform.exeExtFunc("UpLoadUserData", map("DataType", "UPDATE_LEVEL"));
		assertTrue(user.isCreateRole);
	}

	@Test
	public void userAgreedRequestsPhoneStateAndAGrantRunsInitAgain() {
		start(true).userPlatform.exeExtFunc("onUserAgreed", map());
		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(List.of(Manifest.permission.READ_PHONE_STATE), List.of(request.requestedPermissions));
		// An empty result, as Android gives when the request is interrupted, must not start init
		// again; only the grant adds the second initSuccess.
		activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals(List.of("MCGClient.initSuccessCallback: initSuccess",
				"MCGClient.initSuccessCallback: initSuccess"), logs("Unity"));
	}

	@Test
	public void analyticsReportsTheAccountLevelMissionsAndSession() {
		start(true);
		SDKImplementUser user = (SDKImplementUser) activity.userPlatform;
		// Before Talk_SetAccount there is no account, so these level and mission calls log
		// nothing: m1 never appears in the final log.
		user.exeExtFunc("Talk_SetLevel", map("RoleLevel", "5"));
		user.exeExtFunc("Talk_SetMissionState", map("State", "2", "MissionId", "m1"));
		assertNull(user.account);

		user.exeExtFunc("Talk_SetAccount", map("Account", "a1", "RoleName", "Ann", "RoleLevel", "3", "Sex", "0",
				"Server", "s1"));
		// Sex 0 maps to FEMALE.
		assertEquals(TDGAAccount.Gender.FEMALE, user.account.gender);
		user.exeExtFunc("Talk_SetLevel", map("RoleLevel", "5"));
		// The later Talk_SetLevel replaces level 3 with 5; age 18 is set even though the map has
		// no age key.
		assertEquals("a1 Ann 5 18 s1", user.account.accountId + " " + user.account.accountName + " "
				+ user.account.level + " " + user.account.age + " " + user.account.gameServer);
		// State 2 logs a begin and state 4 logs a completion, while state 3 logs nothing.
		for (String state : new String[] { "2", "3", "4" }) {
			user.exeExtFunc("Talk_SetMissionState", map("State", state, "MissionId", "m" + state));
		}
		// pause forwards onPause, so the session report comes last, after the account and mission
		// reports.
		controller.pause();
		assertEquals(List.of("onResume", "account a1", "mission begin m2", "mission completed m4", "onPause"),
				logs("TalkingData"));
	}

	@Test
	public void channelIdIsQuickAndTheChannelType() {
		start(true);
		assertEquals("quick_1", activity.userPlatform.getExtFunc("getGameChannelId", map()));
		assertEquals("", activity.userPlatform.getExtFunc("other", map()));
	}

	@Test
	public void lifeCycleReachesTheChannelSdk() {
		start(true);
		// restart() runs onRestart and then onStart, so onStart appears twice; onNewIntent logs
		// the intent's toString.
		controller.pause().stop().restart().newIntent(new Intent()).destroy();
		assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
				"onNewIntent Intent {  }", "onDestroy"), logs("Sdk"));
	}
}
