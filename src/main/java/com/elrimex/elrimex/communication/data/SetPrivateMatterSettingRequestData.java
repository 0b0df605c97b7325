/*
 * Request sending one int value to an absolute URL fixed in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class SetPrivateMatterSettingRequestData extends JSONRequestData {
    /**
     * The explicit zero equals the int default, so an unset value goes out as 0.
     */
    private int value = 0;

    public SetPrivateMatterSettingRequestData() {
        this.setRequestUrl("https://www.forum.example/api/user/setPrivateMatterSetting");
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
