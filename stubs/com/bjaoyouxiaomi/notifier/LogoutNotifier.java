package com.bjaoyouxiaomi.notifier;

/**
 * Stand-in for the channel SDK's logout listener.
 */
public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String error, String trace);
}
