package com.bjaoyouxiaomi;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.bjaoyouxiaomi.entity.GameRoleInfo;
import com.bjaoyouxiaomi.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel's sign-in service: a plain dialog with one account field. The account
 * becomes the uid and each sign-in gets a new token. It keeps the last role info and its flag.
 */
public class User {
	private static final User instance = new User();
	public GameRoleInfo roleInfo;
	public boolean isCreateRole;

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		final EditText account = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("Sign in").setView(account)
				.setPositiveButton("OK", (dialog, which) -> {
					String uid = account.getText().toString();
					if (uid.isEmpty()) {
						Platform.getInstance().loginNotifier.onFailed("Enter an account", "");
					} else {
						Platform.getInstance().loginNotifier.onSuccess(new UserInfo(uid, UUID.randomUUID().toString()));
					}
				})
				.setNegativeButton("Cancel", (dialog, which) -> Platform.getInstance().loginNotifier.onCancel())
				.show();
	}

	public void logout(Activity activity) {
		Platform.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		this.roleInfo = roleInfo;
		this.isCreateRole = isCreateRole;
	}
}
