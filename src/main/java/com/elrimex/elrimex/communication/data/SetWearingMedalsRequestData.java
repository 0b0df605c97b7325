/*
 * Request carrying the medal group ids as one String, not a list, to an absolute URL set in the
 * constructor; groupIds stays null until set.
 */
package com.elrimex.elrimex.communication.data;

public class SetWearingMedalsRequestData extends JSONRequestData {
    private String groupIds;
    
    public SetWearingMedalsRequestData() {
        super();
        setRequestUrl("https://www.forum.example/api/medal/setWearingMedals");
    }
    
    public String getGroupIds() {
        return groupIds;
    }
    
    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }
}
