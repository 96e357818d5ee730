package com.torsaria.android.utility;

/**
 * One entry of the ranking service's list_rank, as Gson reads it.
 */
public class UserPointDto {
	private String userName;
	private String countryCode;
	private int userLevel;
	private long userPoint;
	private String insertTime;

	public String getUserName() {
		return userName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public int getUserLevel() {
		return userLevel;
	}

	public long getUserPoint() {
		return userPoint;
	}

	public String getInsertTime() {
		return insertTime;
	}
}
