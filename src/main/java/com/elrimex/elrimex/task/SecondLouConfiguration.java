/*
 * Plain mutable holder that groups several home-screen pieces (a second id, a banner, an
 * experience entity, a portal info list and an aids string) with a success flag. It has no logic
 * of its own; whoever fills it decides which fields are set, and readers get null for any field
 * that was never assigned.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.model.AppPortalInfoList;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.model.HomeExperienceEntity;

public class SecondLouConfiguration {
    private String secondId;
    private HomeBanner homeBanner;
    private HomeExperienceEntity experienceEntity;
    private AppPortalInfoList appPortalInfos;
    private String aids;
    /**
     * Starts false, so a freshly built instance reads as unsuccessful until some caller explicitly
     * calls setSuccess(true).
     */
    private boolean success = false;

    public String getAids() {
        return aids;
    }

    public AppPortalInfoList getAppPortalInfos() {
        return appPortalInfos;
    }

    public HomeExperienceEntity getExperienceEntity() {
        return experienceEntity;
    }

    public HomeBanner getHomeBanner() {
        return homeBanner;
    }


    public String getSecondId() {
        return secondId;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setAids(String aids) {
        this.aids = aids;
    }

    public void setAppPortalInfos(AppPortalInfoList appPortalInfos) {
        this.appPortalInfos = appPortalInfos;
    }

    public void setExperienceEntity(HomeExperienceEntity experienceEntity) {
        this.experienceEntity = experienceEntity;
    }

    public void setHomeBanner(HomeBanner homeBanner) {
        this.homeBanner = homeBanner;
    }

    public void setSecondId(String secondId) {
        this.secondId = secondId;
    }



    public void setSuccess(boolean success) {
        this.success = success;
    }
}
