package com.bjaoyouxiaomi.notifier;

/**
 * Stand-in for the channel SDK's exit listener.
 */
public interface ExitNotifier {
	void onSuccess();

	void onFailed(String error, String trace);
}
