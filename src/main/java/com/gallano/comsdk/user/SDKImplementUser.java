/*
 * Connects the game's user-platform calls to the bjaoyouxiaomi SDK singletons, mostly passing
 * UnityPlayer.currentActivity. onCreate forwards creation, sets landscape, registers the notifier
 * callbacks and then calls init. Those notifiers later report init, login, logout, pay and exit
 * results back through the MCGClient callback classes, and the login notifier fills the stored
 * user id and session token. Activity lifecycle calls are forwarded to the SDK, with TalkingData
 * pause and resume added when SDKDataManager.NEED_TALKINGDATA is set. exeExtFunc routes
 * string-typed requests to TalkingData account and mission tracking, to role data upload, or to a
 * phone-state permission request whose result can re-run init.
 */
package com.gallano.comsdk.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.bjaoyouxiaomi.Extend;
import com.bjaoyouxiaomi.Platform;
import com.bjaoyouxiaomi.Sdk;
import com.bjaoyouxiaomi.User;
import com.bjaoyouxiaomi.entity.GameRoleInfo;
import com.bjaoyouxiaomi.entity.UserInfo;
import com.bjaoyouxiaomi.notifier.ExitNotifier;
import com.bjaoyouxiaomi.notifier.InitNotifier;
import com.bjaoyouxiaomi.notifier.LoginNotifier;
import com.bjaoyouxiaomi.notifier.LogoutNotifier;
import com.bjaoyouxiaomi.notifier.PayNotifier;
import com.bjaoyouxiaomi.notifier.SwitchAccountNotifier;
import com.gallano.comsdk.JoinPlatform.AbUserPlatform;
import com.gallano.comsdk.JoinPlatform.MCGClientIAPCallback;
import com.gallano.comsdk.JoinPlatform.MCGClientUserCallback;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

/**
 * User类实现快速SDK
 */

public class SDKImplementUser extends AbUserPlatform {
	/**
	 * Both start empty and are set only by the LoginNotifier success handler, from the UID and
	 * token, so getUserId and getSessionId return empty strings before a successful login.
	 */
	private String sdk_userId = "";
	private String sdk_sessionId = "";

	// 快速SDK初始化参数
	private static final String QUICK_PRODUCT_CODE = "YOUR_QUICK_PRODUCT_CODE";
	/**
	 * Passed with the product code to Sdk init, both in onCreate and again after the phone-state
	 * permission is granted.
	 */
	private static final String QUICK_PRODUCT_KEY = "YOUR_QUICK_PRODUCT_KEY";

	public SDKImplementUser() {
	}

	@Override
	public void initSDK() {
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	@Override
	public String getSessionId() {
		return sdk_sessionId;
	}

	@Override
	public String getUserId() {
		return sdk_userId;
	}

	/**
	 * 调用登录方法进行登录
	 */
	public void login() {
		Log.d("mc_quicksdk", "*******************");
		Log.d("mc_quicksdk", "******call login()******");
		Log.d("mc_quicksdk", "*******************");
		// The login result is not returned here; it arrives through the LoginNotifier registered
		// in initQkNotifiers.
		User.getInstance().login(UnityPlayer.currentActivity);
	}

	@Override
	public void login(String server_id) {
	}

	@Override
	public void login(String server_id, String authLoginServer) {
	}

	@Override
	public boolean isLogined() {
		return false;
	}

	@Override
	public void logout() {
		User.getInstance().logout(UnityPlayer.currentActivity);
	}

	@Override
	public void exit() {
		// When the platform shows its own exit dialog, SDK exit is called directly; otherwise a
		// local confirm dialog asks first, and only its positive button calls exit. The
		// ExitNotifier success handler then sends exitCallback to the game.
		if (Platform.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(UnityPlayer.currentActivity);
		} else {
			new AlertDialog.Builder(UnityPlayer.currentActivity)
					.setTitle("退出")
					.setMessage("是否退出游戏?")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Sdk.getInstance().exit(
											UnityPlayer.currentActivity);
								}
							}).setNegativeButton("取消", null).show();
		}
	}

	@Override
	public void enterPlatform() {
	}

	@Override
	public void createToolBar() {
	}

	@Override
	public void showToolBar() {
	}

	@Override
	public void hideToolbar() {
	}

	@Override
	public void destoryToolbar() {
	}

	@Override
	public void accountSwitch() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void realNameRegister() {
	}

	@Override
	public void antiAddictionQuery() {

	}

	@Override
	public void submitLoginGameRole(Map<String, String> loginGameInfo) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(UnityPlayer.currentActivity,
				requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		Sdk.getInstance().onDestroy(UnityPlayer.currentActivity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onPause() {
		// The TalkingData pause is recorded after the SDK pause; onResume follows the same order.
		Sdk.getInstance().onPause(UnityPlayer.currentActivity);

		checkTalkingDataPause();
	}

	@Override
	public void onResume() {
		Sdk.getInstance().onResume(UnityPlayer.currentActivity);

		checkTalkingDataResume();
	}

	@Override
	public void onStop() {
		Sdk.getInstance().onStop(UnityPlayer.currentActivity);
	}

	@Override
	public void onStart() {
		Sdk.getInstance().onStart(UnityPlayer.currentActivity);
	}

	@Override
	public void onRestart() {
		Sdk.getInstance().onRestart(UnityPlayer.currentActivity);
	}

	@Override
	public void exeExtFunc(String Type, final Map<String, String> MapInfo) {
		// Runs for every Type before the branches below; TalkingData types match none of those
		// branches, so this call is all they reach.
		checkTalkingDataDataSend(Type, MapInfo);

		if (Type.equals("UpLoadUserData")) {
			upLoadUserData(MapInfo);
		} else if (Type.equals("onUserAgreed")) {
			// Requests READ_PHONE_STATE only when it is not already granted, and the answer
			// arrives in onRequestPermissionsResult. If the check itself throws, the catch
			// requests the permission anyway.
			try {
				if (ContextCompat.checkSelfPermission(
						UnityPlayer.currentActivity,
						Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat
							.requestPermissions(
									UnityPlayer.currentActivity,
									new String[] { Manifest.permission.READ_PHONE_STATE },
									MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
					Log.d("mc_quicksdk", "*************  requestPhoneImeiPermission");
				}
			} catch (Exception e) {
				ActivityCompat
						.requestPermissions(
								UnityPlayer.currentActivity,
								new String[] { Manifest.permission.READ_PHONE_STATE },
								MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
				Log.d("mc_quicksdk", "*************  requestPhoneImeiPermission error");
			}
		}
	}

	private void upLoadUserData(final Map<String, String> MapInfo) {
		// ENTER_SERVER leaves this false, and CREATE_ROLE or UPDATE_LEVEL set it true. Any other
		// DataType also leaves it false, and a missing DataType throws NullPointerException at
		// equals.
		boolean enterGame = false;
		String dataType = MapInfo.get("DataType");
		if (dataType.equals("ENTER_SERVER")) {
			enterGame = false;
		} else if (dataType.equals("CREATE_ROLE")) {
			enterGame = true;
		} else if (dataType.equals("UPDATE_LEVEL")) {
			enterGame = true;
		}

		GameRoleInfo roleInfo = new GameRoleInfo();
		// Only server, role id and name, level, VIP level, party name and create time come from
		// the map; the other fields are fixed values, and the party role id reuses ROLE_ID.
		roleInfo.setServerID(MapInfo.get("SERVER_ID")); // 服务器Id
		roleInfo.setServerName("服务器" + MapInfo.get("SERVER_ID")); // 服务器名字
		roleInfo.setGameRoleID(MapInfo.get("ROLE_ID")); // 玩家角色Id
		roleInfo.setGameRoleName(MapInfo.get("ROLE_NAME")); // 玩家角色名
		roleInfo.setProfessionId("1");
		roleInfo.setProfession(""); // 角色职业名称
		roleInfo.setGameRoleGender("男"); // 性别
		roleInfo.setGameUserLevel(MapInfo.get("ROLE_LEVEL"));
		roleInfo.setGameRolePower("0"); // 战力值
		roleInfo.setVipLevel(MapInfo.get("VIP_LEVEL")); // VIP等级
		roleInfo.setPartyId("1"); // 角色所属帮派id
		roleInfo.setPartyName(MapInfo.get("PARTY_NAME")); // 角色所属帮派
		roleInfo.setPartyRoleId(MapInfo.get("ROLE_ID")); // 角色所属帮派中的Id
		roleInfo.setPartyRoleName(""); // 角色所属帮派中的角色名
		roleInfo.setFriendlist("无"); // 好友列表
		roleInfo.setRoleCreateTime(MapInfo.get("ROLE_CREATE_TIME")); // 该角色的创建时间
		// 进入服务器时传false，创建角色或升级时传true
		User.getInstance().setGameRoleInfo(UnityPlayer.currentActivity,
				roleInfo, enterGame);
	}

	@Override
	public String getExtFunc(String Type, final Map<String, String> MapInfo) {
		// Any Type other than getGameChannelId returns this empty string.
		String result = "";
		if (Type.equals("getGameChannelId")) {
			// 获取渠道ID
			result = "quick_" + String.valueOf(Extend.getInstance().getChannelType());
			Log.d("mc_quicksdk ", "getGameChannelId:" + result);
		}
		return result;
	}

	// Talking Data 相关调用
	private void checkTalkingDataResume() {
		if (SDKDataManager.NEED_TALKINGDATA) {
			TalkingDataGA.onResume(UnityPlayer.currentActivity);
		}
	}

	private void checkTalkingDataPause() {
		if (SDKDataManager.NEED_TALKINGDATA) {
			TalkingDataGA.onPause(UnityPlayer.currentActivity);
		}
	}

	/**
	 * Set by Talk_SetAccount and kept for later calls; Talk_SetLevel and Talk_SetMissionState do
	 * nothing while it is null.
	 */
	TDGAAccount account = null;

	private void checkTalkingDataDataSend(String Type,
			final Map<String, String> MapInfo) {
		// A Type passes this filter if it contains "Talk_" anywhere, but only the three exact
		// names below do anything, and at most one of them can match.
		if (!SDKDataManager.NEED_TALKINGDATA || Type.indexOf("Talk_") == -1) {
			return;
		}
		if (Type.equals("Talk_SetAccount")) {
			Talk_SetAccount(MapInfo);
		}
		if (Type.equals("Talk_SetMissionState")) {
			Talk_SetMissionState(MapInfo);
		}
		if (Type.equals("Talk_SetLevel")) {
			Talk_SetLevel(MapInfo);
		}
	}

	private void Talk_SetAccount(final Map<String, String> MapInfo) {
		// The field is assigned before RoleLevel and Sex are parsed, so a non-numeric value throws
		// part-way through and leaves the account set but not fully filled.
		account = TDGAAccount.setAccount(MapInfo.get("Account"));
		if (account != null) {
			account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
			account.setAccountName(MapInfo.get("RoleName"));
			account.setLevel(Integer.parseInt(MapInfo.get("RoleLevel")));
			int sex = Integer.parseInt(MapInfo.get("Sex"));
			// Sex 1 maps to MALE and any other number to FEMALE, e.g. 0 or 2 both give FEMALE.
			account.setGender(sex == 1 ? TDGAAccount.Gender.MALE : TDGAAccount.Gender.FEMALE);
			account.setAge(18);
			account.setGameServer(MapInfo.get("Server"));
		}
	}

	private void Talk_SetLevel(final Map<String, String> MapInfo) {
		if (account != null) {
			account.setLevel(Integer.parseInt(MapInfo.get("RoleLevel")));
		}
	}

	private void Talk_SetMissionState(final Map<String, String> MapInfo) {
		if (account != null) {
			int state = Integer.parseInt(MapInfo.get("State"));
			// State 2 records a mission start and 4 records its completion; every other state is
			// ignored, e.g. 3 sends nothing.
			switch (state) {
			case 2:
				TDGAMission.onBegin(MapInfo.get("MissionId"));
				break;
			case 4:
				TDGAMission.onCompleted(MapInfo.get("MissionId"));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCreate() {
		// A null activity is only logged; the calls below still run with it.
		if (UnityPlayer.currentActivity == null) {
			Log.d("mc_quicksdk", "******UnityPlayer.currentActivity******  isnull");
		}

		Log.d("mc_quicksdk", "******onCreate()******");
		Sdk.getInstance().onCreate(UnityPlayer.currentActivity);

		// 初始化的时候是否为横版，是传true，否传false
		Platform.getInstance().setIsLandScape(true);

		// Notifiers are set before init so that the InitNotifier is in place when init reports
		// success or failure.
		initQkNotifiers();

		Log.d("mc_quicksdk", "*************  Sdk.getInstance().init  start");
		Sdk.getInstance().init(UnityPlayer.currentActivity, QUICK_PRODUCT_CODE,
				QUICK_PRODUCT_KEY);

		Log.d("mc_quicksdk", "*************  Sdk.getInstance().init  end");
		Log.d("mc_quicksdk", "*************  Sdk.getInstance().onCreate  end");
	}

	private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 1;

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {

		Log.d("mc_quicksdk", "******onRequestPermissionsResult******");

		// An interrupted request arrives with empty arrays: it is neither a grant nor a denial.
		if (grantResults.length == 0) {
			return;
		}

		// Only the first result is checked and requestCode is not compared. On a grant, the
		// notifiers are registered and init is called again, in addition to the run in onCreate.
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			initQkNotifiers();
			Log.d("mc_quicksdk", "*************  Sdk.getInstance().init  start");
			Sdk.getInstance().init(UnityPlayer.currentActivity,
					QUICK_PRODUCT_CODE, QUICK_PRODUCT_KEY);

			Log.d("mc_quicksdk", "*************  Sdk.getInstance().init  end");

		} else {
			Log.d("mc_quicksdk", "*************  onRequestPermissionsResult Failed");
			// A denial ends the process with status 0.
			System.exit(0);
			UnityPlayer.currentActivity.finish();
		}
	}

	// 快速SDK回调初始化
	private void initQkNotifiers() {
		Log.d("mc_quicksdk", "*************  initQkNotifiers start");
		// All setters share one try, so an exception from any setter skips the notifiers after it
		// and is only logged.
		try {

			// InitNotifier接口回调。
			Platform.getInstance().setInitNotifier(new InitNotifier() {

				@Override
				public void onSuccess() {

					MCGClientUserCallback.initSuccessCallback("initSuccess");
					Log.d("mc_quicksdk", "*************  init succ");
				}

				@Override
				public void onFailed(String error, String trace) {
					// Init failure tells the game first, then shows a dialog whose single button
					// dismisses it and sends exitCallback.
					MCGClientUserCallback.initFailCallback("initFail");
					Log.d("mc_quicksdk", "*************  init fail");
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							UnityPlayer.currentActivity);
					dialog.setMessage("游戏初始化失败，请开启网络权限后重新启动应用");
					dialog.setNeutralButton("退出",
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										android.content.DialogInterface dialog,
										int which) {
									dialog.dismiss();
									MCGClientUserCallback.exitCallback("退出");
								}
							});
					dialog.show();
				}
			});

			// LoginNotifier接口回调。
			Platform.getInstance().setLoginNotifier(new LoginNotifier() {

				@Override
				public void onSuccess(UserInfo userInfo) {

					// The UID and token are stored before the game is told, so getUserId and
					// getSessionId already hold them when loginSuccessCallback runs.
					sdk_userId = userInfo.getUID();
					sdk_sessionId = userInfo.getToken();
					Log.d("mc_quicksdk", "*************  login succ");
					MCGClientUserCallback.loginSuccessCallback("登陆成功");
				}

				@Override
				public void onCancel() {
					// Cancel only logs; the game gets no callback.
					Log.d("mc_quicksdk", "*************  login Cancel");
				}

				@Override
				public void onFailed(String error, String trace) {
					Log.d("mc_quicksdk", "*************  login Failed");
					// Failure shows the SDK error text in a dialog that can only be dismissed; the
					// game gets no callback.
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							UnityPlayer.currentActivity);
					dialog.setMessage(error);
					dialog.setNeutralButton("确认",
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										android.content.DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					dialog.show();
				}
			});

			// LogoutNotifier接口回调。
			Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {

				@Override
				public void onSuccess() {

					MCGClientUserCallback.logoutSuccessCallback("退出登录");
				}

				// A logout failure is ignored; only success is reported to the game.
				@Override
				public void onFailed(String error, String trace) {

				}
			});

			// SwitchAccountNotifier接口回调。
			Platform.getInstance().setSwitchAccountNotifier(
					new SwitchAccountNotifier() {

						// All three switch-account results are ignored, so the stored user id and
						// token keep their previous values.
						@Override
						public void onSuccess(UserInfo userInfo) {

						}

						@Override
						public void onCancel() {

						}

						@Override
						public void onFailed(String error, String trace) {

						}
					});

			// PayNotifier接口回调
			Platform.getInstance().setPayNotifier(new PayNotifier() {
				@Override
				public void onSuccess(String sdkOrderID, String cpOrderID,
						String extrasParams) {
					// Result code 0 means success and 1 means failure; a cancelled payment sends
					// no result.
					MCGClientIAPCallback.onResultCallback(0, "支付成功");
					Log.d("mc_quicksdk", "*************  pay succ");

				}

				@Override
				public void onCancel(String cpOrderID) {

				}

				@Override
				public void onFailed(String cpOrderID, String error,
						String trace) {
					MCGClientIAPCallback.onResultCallback(1, "支付失败");
					Log.d("mc_quicksdk", "*************  pay fail");
				}
			});

			// ExitNotifier接口回调。
			Platform.getInstance().setExitNotifier(new ExitNotifier() {

				@Override
				public void onSuccess() {
					// Reached after SDK exit, whether exit() called it directly or after the local
					// confirm dialog.
					MCGClientUserCallback.exitCallback("退出");
				}

				@Override
				public void onFailed(String error, String trace) {

				}
			});
		} catch (Exception ex) {
			Log.d("mc_quicksdk", "*************  initQkNotifiers error");
			ex.printStackTrace();
		}
	}
}
