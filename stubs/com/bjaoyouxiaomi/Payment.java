package com.bjaoyouxiaomi;

import android.app.Activity;

import com.bjaoyouxiaomi.entity.GameRoleInfo;
import com.bjaoyouxiaomi.entity.OrderInfo;

import java.util.UUID;

/**
 * Stand-in for the channel's payment service: it keeps the last order and role and answers
 * unpaid, unless a test sets willPay; then it pays with a new sdk order id.
 */
public class Payment {
	private static final Payment instance = new Payment();
	public boolean willPay;
	public OrderInfo order;
	public GameRoleInfo role;

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		this.order = order;
		this.role = role;
		if (willPay) {
			Platform.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(),
					order.cpOrderID, order.extrasParams);
		} else {
			Platform.getInstance().payNotifier.onFailed(order.cpOrderID, "unpaid", "");
		}
	}
}
