/*
 * Request to updateModUserInfo carrying profile fields. birthday, gender and lifeStage are all
 * passed as Strings in whatever form the caller supplies.
 */
package com.elrimex.elrimex.communication.data;

public class UpdateModUserInfoRequestData extends JSONRequestData {
    private String userSign;
    private String birthday;
    private String gender;
    private String lifeStage;
    /**
     * genderPrivate is an int that stays 0 when setGenderPrivate is never called.
     */
    private int genderPrivate;

    public UpdateModUserInfoRequestData() {
        setRequestUrl("#dynamic/api/user/updateModUserInfo");
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLifeStage(String lifeStage) {
        this.lifeStage = lifeStage;
    }

    public void setGenderPrivate(int genderPrivate) {
        this.genderPrivate = genderPrivate;
    }
}
