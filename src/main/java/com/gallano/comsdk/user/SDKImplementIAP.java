/*
 * Turns a string map of order fields from the game into a TalkingData charge record and a
 * role-plus-order payment request for the bjaoyouxiaomi Payment singleton. payForProduct runs the
 * TalkingData step first, then builds GameRoleInfo and OrderInfo from the same map and calls pay
 * on UnityPlayer.currentActivity. The payment result does not come back here; it arrives through
 * the PayNotifier registered in SDKImplementUser.
 */
package com.gallano.comsdk.user;

import com.bjaoyouxiaomi.Payment;
import com.bjaoyouxiaomi.entity.GameRoleInfo;
import com.bjaoyouxiaomi.entity.OrderInfo;
import com.gallano.comsdk.JoinPlatform.AbIAPPlatform;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

/**
 * IAP实现类,实现支付相关功能的类,继承了支付AbIAPPlatform类
 */
public class SDKImplementIAP extends AbIAPPlatform {

	public SDKImplementIAP() {

	}

	public void resetPayState() {
	};

	public String getOrderId(String url){
		return null;
	}

	public void payForProduct(final Map<String, String> orders_Info) {
		// Runs before the order is built and parses Product_Price before checking the flag, so a
		// bad price throws here even when TalkingData is off.
		checkTalkingDataPay(orders_Info);

		GameRoleInfo role = new GameRoleInfo();
		role.setServerID(orders_Info.get("Server_Id"));
		role.setServerName("服务器" + orders_Info.get("Server_Id"));
		role.setGameRoleName(orders_Info.get("Role_Name"));
		role.setGameRoleID(orders_Info.get("Role_Id"));
		role.setGameUserLevel(orders_Info.get("Role_Level"));
		role.setVipLevel(orders_Info.get("Role_VIP_Level"));
		role.setGameBalance(orders_Info.get("Role_Balance"));
		role.setPartyName(orders_Info.get("Party_Name"));
		role.setRoleCreateTime("0");

		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(orders_Info.get("Order_Id"));
		orderInfo.setGoodsName(orders_Info.get("Product_Name"));
		// Count and amount are parsed as integers, so a missing or non-numeric value throws
		// NumberFormatException and no payment starts.
		orderInfo.setCount(Integer.parseInt(orders_Info.get("Product_Count")));
		orderInfo.setAmount(Integer.parseInt(orders_Info.get("Total_Fee")));
		orderInfo.setGoodsID(orders_Info.get("Product_Id"));
		// The count string is followed by the name with no separator, e.g. "3" and "Gem" give
		// "3Gem".
		orderInfo.setGoodsDesc(orders_Info.get("Product_Count")
				+ orders_Info.get("Product_Name"));
		orderInfo.setPrice(Float.parseFloat(orders_Info.get("Product_Price")));
		orderInfo.setExtrasParams("");

		Payment.getInstance().pay(UnityPlayer.currentActivity, orderInfo, role);
	}

	/**
	 * Talking Data 支付相关参数
	 * 
	 * @param orders_Info
	 */
	private void checkTalkingDataPay(Map<String, String> orders_Info) {
		String talk_orderid = orders_Info.get("Order_Id");
		double talk_orderAmount = Double.parseDouble(orders_Info
				.get("Product_Price"));
		String talk_currencyType = "CNY";
		String talk_iapId = orders_Info.get("Product_Name");
		// Virtual currency is ten times the price, e.g. a price of "6" gives 60.0.
		double talk_virtual_money = Double.parseDouble(orders_Info
				.get("Product_Price")) * 10;
		String talk_paymentType = "sdk支付";
		if (SDKDataManager.NEED_TALKINGDATA) {
			TDGAVirtualCurrency.onChargeRequest(talk_orderid, talk_iapId,
					talk_orderAmount, talk_currencyType, talk_virtual_money,
					talk_paymentType);
		}
	}
}
