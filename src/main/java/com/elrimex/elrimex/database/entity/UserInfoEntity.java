/*
 * Holds six public string fields of a user profile, readable directly or through getters and
 * setters that copy values in and out without checks or conversion.
 */
package com.elrimex.elrimex.database.entity;

public class UserInfoEntity {
	/**
	 * Dates and times are kept as raw strings; nothing here parses or validates them.
	 */
	public String birthday;
	public String his_intro;
	public String lifestage;
	public String live_city;
	public String reg_time;
	public String sex;

	public String getBirthday () {
		return birthday;
	}

	public String getHis_intro () {
		return his_intro;
	}

	public String getLifestage () {
		return lifestage;
	}

	public String getLive_city () {
		return live_city;
	}

	public String getReg_time () {
		return reg_time;
	}

	public String getSex () {
		return sex;
	}

	public void setBirthday (String birthday) {
		this.birthday = birthday;
	}

	public void setHis_intro (String his_intro) {
		this.his_intro = his_intro;
	}

	public void setLifestage (String lifestage) {
		this.lifestage = lifestage;
	}

	public void setLive_city (String live_city) {
		this.live_city = live_city;
	}

	public void setReg_time (String reg_time) {
		this.reg_time = reg_time;
	}

	public void setSex (String sex) {
		this.sex = sex;
	}
}
