package com.bjaoyouxiaomi.notifier;

import com.bjaoyouxiaomi.entity.UserInfo;

/**
 * Stand-in for the channel SDK's account switch listener.
 */
public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String error, String trace);
}
