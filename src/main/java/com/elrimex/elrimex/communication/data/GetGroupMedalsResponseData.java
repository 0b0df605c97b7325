/*
 * Holds the single MedalGroup of a group-medals reply; getGroup returns null until the field is
 * filled, as it has no initializer.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.MedalGroup;

public class GetGroupMedalsResponseData extends JSONResponseData {
    private MedalGroup group;

    public MedalGroup getGroup() {
        return group;
    }
}
