/*
 * setAccount logs the id and returns null for a null or empty id; the setters only store values.
 */
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Stand-in for the analytics service's account: none for an empty id, else one that holds what
 * is set on it.
 */
public class TDGAAccount {
	public enum AccountType { ANONYMOUS }

	public enum Gender { MALE, FEMALE }

	public final String accountId;
	public String accountName, gameServer;
	public AccountType accountType;
	public Gender gender;
	public int level, age;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		Log.d("TalkingData", "account " + accountId);
		return accountId == null || accountId.isEmpty() ? null : new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setGameServer(String gameServer) {
		this.gameServer = gameServer;
	}
}
