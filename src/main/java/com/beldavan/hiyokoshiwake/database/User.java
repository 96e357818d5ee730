package com.beldavan.hiyokoshiwake.database;

import java.io.Serializable;

/**
 * Holds one tbl_user row. Rows loaded through UserDao have rowid and every Integer field set,
 * because getDto fills each one.
 */
public class User implements Serializable{

	// ライフ
	public static final int DEFOULT_LIFE = 1;
	public static final int MAX_LIFE = 10;
	public static final int MAX_EXTEND_LIFE = 8;
	
	public static final String KEY_USER_FLG04 = "com.beldavan.moesweeper.user_flg04";
	public static final String KEY_USER_FLG05 = "com.beldavan.moesweeper.user_flg05";
	
	/**
	 * The same table DatabaseOpenHelper creates and DatabaseAdapter.loadUser queries.
	 */
	public static final String TABLE_NAME = "tbl_user";
	
	/**
	 * These names must match the columns created in DatabaseOpenHelper, and UserDao writes with
	 * them.
	 */
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_USER_ID = "user_id";
	public static final String COLUMN_DEVICE_ID = "device_id";
	public static final String COLUMN_COUNTRY_CODE = "country_code";
	public static final String COLUMN_USER_NAME = "user_name";
	public static final String COLUMN_CURRENT_POINT = "current_point";
	public static final String COLUMN_TORTAL_POINT = "total_point";
	public static final String COLUMN_TORTAL_PLAYTIME = "total_playtime";
	public static final String COLUMN_USER_FLG01 = "user_flg01";
	public static final String COLUMN_USER_FLG02 = "user_flg02";
	public static final String COLUMN_USER_FLG03 = "user_flg03";
	
	
	/**
	 * A null rowid means the row is not yet stored: UserDao.saveDto inserts it, and otherwise
	 * updates the row with this _id.
	 */
	private Long rowid = null;
	/**
	 * saveDto leaves out null fields, so on update they keep their stored value and on insert they
	 * stay SQL NULL.
	 */
	private String userId = null;
	private String deviceId = null;
	private String countryCode = null;
	private String userName = null;
	private Integer currentPoint= null;
	private Integer totalPoint= null;
	private Integer totalPlaytime= null;
	private Integer userFlg01= null;
	private Integer userFlg02= null;
	private Integer userFlg03= null;
	
	
	/**
	 * @return the rowid
	 */
	public Long getRowid() {
		return rowid;
	}

	/**
	 * @param rowid the rowid to set
	 */
	public void setRowid(Long rowid) {
		this.rowid = rowid;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * @param deviceId the deviceId to set
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @return the countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * @param countryCode the countryCode to set
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return the currentPoint
	 */
	public Integer getCurrentPoint() {
		return currentPoint;
	}

	/**
	 * @param currentPoint the currentPoint to set
	 */
	public void setCurrentPoint(Integer currentPoint) {
		this.currentPoint = currentPoint;
	}

	/**
	 * @return the totalPoint
	 */
	public Integer getTotalPoint() {
		return totalPoint;
	}

	/**
	 * @param totalPoint the totalPoint to set
	 */
	public void setTotalPoint(Integer totalPoint) {
		this.totalPoint = totalPoint;
	}

	/**
	 * @return the totalPlaytime
	 */
	public Integer getTotalPlaytime() {
		return totalPlaytime;
	}

	/**
	 * @param totalPlaytime the totalPlaytime to set
	 */
	public void setTotalPlaytime(Integer totalPlaytime) {
		this.totalPlaytime = totalPlaytime;
	}

	/**
	 * @return the userFlg01
	 */
	public Integer getUserFlg01() {
		return userFlg01;
	}

	/**
	 * @param userFlg01 the userFlg01 to set
	 */
	public void setUserFlg01(Integer userFlg01) {
		this.userFlg01 = userFlg01;
	}

	/**
	 * @return the userFlg02
	 */
	public Integer getUserFlg02() {
		return userFlg02;
	}

	/**
	 * @param userFlg02 the userFlg02 to set
	 */
	public void setUserFlg02(Integer userFlg02) {
		this.userFlg02 = userFlg02;
	}

	/**
	 * @return the userFlg03
	 */
	public Integer getUserFlg03() {
		return userFlg03;
	}

	/**
	 * @param userFlg03 the userFlg03 to set
	 */
	public void setUserFlg03(Integer userFlg03) {
		this.userFlg03 = userFlg03;
	}

}
