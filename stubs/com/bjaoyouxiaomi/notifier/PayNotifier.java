package com.bjaoyouxiaomi.notifier;

/**
 * Stand-in for the channel SDK's payment listener.
 */
public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String error, String trace);
}
