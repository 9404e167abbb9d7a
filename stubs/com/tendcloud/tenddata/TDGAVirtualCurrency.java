package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Stand-in for the analytics service's charge reports: each is logged with its values.
 */
public class TDGAVirtualCurrency {

	public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
			String currencyType, double virtualCurrencyAmount, String paymentType) {
		Log.d("TalkingData", "charge request " + orderId + " " + iapId + " " + currencyAmount + " "
				+ currencyType + " " + virtualCurrencyAmount + " " + paymentType);
	}
}
