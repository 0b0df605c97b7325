/*
 * Request for the love searchUser endpoint that combines paging with a set of profile filters.
 * Each string filter starts at "-1" or "-1:-1" and sex starts at -1, and setRequestData copies a
 * LoveFilterData over them in one call. Paging is kept separate: page and perPage have their own
 * setters, and setRequestData never touches them.
 */
package com.elrimex.elrimex.communication.data;

public class SearchUserRequestData extends JSONRequestData {

    /**
     * These fields are package-private; page starts at 0 and perPage at 20.
     */
    int page, perPage = 20;
    int sex = -1;
    /**
     * Range-style filters use a two-part string joined by a colon and start as "-1:-1", while the
     * single-value filters start as "-1".
     */
    String ageRange = "-1:-1";
    String heightRange = "-1:-1";
    String edu = "-1";
    String salary = "-1";
    String home = "-1:-1";
    String location = "-1:-1";
    String maritalStatus = "-1";
    String car = "-1";
    String housingConditions = "-1";

    public String getAgeRange() {
        return ageRange;
    }

    public String getCar() {
        return car;
    }

    public String getEdu() {
        return edu;
    }

    public String getHeightRange() {
        return heightRange;
    }

    public String getHome() {
        return home;
    }

    public String getHousingConditions() {
        return housingConditions;
    }

    public String getLocation() {
        return location;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public String getSalary() {
        return salary;
    }

    public int getSex() {
        return sex;
    }


    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setHeightRange(String heightRange) {
        this.heightRange = heightRange;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setHousingConditions(String housingConditions) {
        this.housingConditions = housingConditions;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    /**
     * Copies ten filter values from data into this request, each replacing the current field value
     * whatever it is. A null data returns at once and leaves every field as it was. page and
     * perPage are never read or changed here, so paging set before or after this call is kept.
     */
    public void setRequestData(LoveFilterData data) {
        if (data == null) return;
        setAgeRange(data.getAgeRange());
        setEdu(data.getEdu());
        setHeightRange(data.getHeightRange());
        setHome(data.getHome());
        setLocation(data.getLocation());
        setSex(data.getSex());
        setSalary(data.getSalary());
        setMaritalStatus(data.getMaritalStatus());
        setCar(data.getCar());
        setHousingConditions(data.getHousingConditions());
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public SearchUserRequestData() {
        super();
        setRequestUrl("#dynamic/api/love/searchUser");
    }
}
