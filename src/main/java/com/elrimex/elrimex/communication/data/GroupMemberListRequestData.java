/*
 * Requests a group's members by groupId, a long that is sent as 0 when never set.
 */
package com.elrimex.elrimex.communication.data;

public class GroupMemberListRequestData extends JSONRequestData {
    private long groupId;

    public GroupMemberListRequestData() {
        setRequestUrl("#dynamic/api/msg/groupMemberList");
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
