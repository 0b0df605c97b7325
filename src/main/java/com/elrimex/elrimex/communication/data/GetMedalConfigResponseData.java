/*
 * Holds the medal configuration: five strings (display_name, defeat, medal_rules, activity_pic and
 * activity_url) and the open_activity flag. No field has an initializer, so the strings are null
 * and the flag is false until set. The getters pass these values through unchanged.
 */
package com.elrimex.elrimex.communication.data;

public class GetMedalConfigResponseData extends JSONResponseData {
    private String display_name;
    private String defeat;
    private String medal_rules;
    /**
     * Read through isOpen_activity rather than a get method, and false when unset.
     */
    private boolean open_activity;
    private String activity_pic;
    private String activity_url;

    public String getActivity_pic() {
        return activity_pic;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public String getDefeat() {
        return defeat;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getMedal_rules() {
        return medal_rules;
    }

    public boolean isOpen_activity() {
        return open_activity;
    }

    public void setActivity_pic(String activity_pic) {
        this.activity_pic = activity_pic;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setMedal_rules(String medal_rules) {
        this.medal_rules = medal_rules;
    }

    public void setOpen_activity(boolean open_activity) {
        this.open_activity = open_activity;
    }
}
