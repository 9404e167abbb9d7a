/*
 * Fields set one by one; Payment reads only cpOrderID and extrasParams.
 */
package com.bjaoyouxiaomi.entity;

/**
 * Stand-in for the channel SDK's order: it holds what is set on it.
 */
public class OrderInfo {
	public String cpOrderID, goodsName, goodsID, goodsDesc, extrasParams;
	public int count, amount;
	public float price;

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setPrice(float price) {
		this.price = price;
	}
}
