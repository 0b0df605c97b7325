/*
 * Request to the full https user/active address carrying a code, a mobile number and a modifyCode,
 * all Strings that stay null until set.
 */
package com.elrimex.elrimex.communication.data;

public class UserActiveRequestData extends JSONRequestData {
    private String code;
    private String mobile;
    private String modifyCode;

    public UserActiveRequestData() {
        setRequestUrl("https://www.forum.example/api/user/active");
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyCode(String modifyCode) {
        this.modifyCode = modifyCode;
    }
}
