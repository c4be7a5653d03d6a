/*
 * Holds one gift record as plain fields with getters and setters. No method checks or converts a
 * value, so the amount, count, price and balance stay strings and callers must parse them.
 */
package com.net.mashangjian.redirect.resolverA.getset;

public class Gift_01162 {
	private String balance;
	private String gift_amount;
	private String gift_id;
	private String gift_name;
	private String gift_num;
	private String gift_photo;
	private String gift_price;
	/**
	 * Selection flag, false until setIsselect is called; its getter is named isselect() rather
	 * than getIsselect.
	 */
	private boolean isselect;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balancel) {
		this.balance = balancel;
	}

	public boolean isselect() {
		return isselect;
	}

	public void setIsselect(boolean isselect) {
		this.isselect = isselect;
	}

	public String getGift_amount() {
		return gift_amount;
	}

	public void setGift_amount(String gift_amount) {
		this.gift_amount = gift_amount;
	}

	public String getGift_num() {
		return gift_num;
	}

	public void setGift_num(String gift_num) {
		this.gift_num = gift_num;
	}

	public String getGift_name() {
		return gift_name;
	}

	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}

	public String getGift_photo() {
		return gift_photo;
	}

	public void setGift_photo(String gift_photo) {
		this.gift_photo = gift_photo;
	}

	public String getGift_price() {
		return gift_price;
	}

	public void setGift_price(String price) {
		this.gift_price = price;
	}

	/**
	 * Reads the gift_id field; the accessor pair spells ID in upper case while the field does not,
	 * so reflection or bean tools see the property as Gift_ID.
	 */
	public String getGift_ID() {
		return gift_id;
	}

	public void setGift_ID(String id) {
		this.gift_id = id;
	}

}
