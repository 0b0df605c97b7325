package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

/**
 * Mutable filter settings for a love search, passed around as one Serializable value. sex is the
 * only numeric field; every range and category is kept as an unparsed String, so nothing here
 * validates or compares values. Each field has a matching getter and setter, and showTipStr sits
 * beside the criteria as a plain string.
 */
public class LoveFilterData implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private int sex;
    private String home;
    private String location;
    /**
     * Held as text; splitting the range into bounds is not done in this class.
     */
    private String ageRange;
    private String car;
    private String edu;
    private String heightRange;
    private String housingConditions;
    private String maritalStatus;
    private String salary;
    /**
     * Stored with the criteria but set on its own; nothing here derives it from the other fields.
     */
    private String showTipStr;

    public LoveFilterData() {
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getHeightRange() {
        return heightRange;
    }

    public void setHeightRange(String heightRange) {
        this.heightRange = heightRange;
    }

    public String getHousingConditions() {
        return housingConditions;
    }

    public void setHousingConditions(String housingConditions) {
        this.housingConditions = housingConditions;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getShowTipStr() {
        return showTipStr;
    }

    public void setShowTipStr(String showTipStr) {
        this.showTipStr = showTipStr;
    }
}
