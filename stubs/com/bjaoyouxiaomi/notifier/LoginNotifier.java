package com.bjaoyouxiaomi.notifier;

import com.bjaoyouxiaomi.entity.UserInfo;

/**
 * Stand-in for the channel SDK's login listener.
 */
public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String error, String trace);
}
