/*
 * Payment contract each channel fills in; MainActivity holds one as iapPlatform for the game's
 * scripts.
 */
package com.gallano.comsdk.JoinPlatform;

import java.util.Map;

/**
 * 支付平台的抽象类,由各渠道的IAP实现类继承
 */
public abstract class AbIAPPlatform {

	public abstract void resetPayState();

	public abstract String getOrderId(String url);

	public abstract void payForProduct(Map<String, String> orders_Info);
}
