/*
 * Data object for one bank card as the server sends it, with a getter and setter for each field.
 */
package com.veltatra.mareerappv2.entity;

/**
 * 银行卡
 */
public class BankEntity extends VeltatraBaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Server id of this card record.
	 */
	String _id;
	String userName;
	String bankName;
	String bankNumber;
	String bankBranch;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}
}
