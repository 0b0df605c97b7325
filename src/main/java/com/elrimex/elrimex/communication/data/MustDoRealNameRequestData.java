/*
 * Request object whose URL points at the user mustDoRealName API path.
 */
package com.elrimex.elrimex.communication.data;

public class MustDoRealNameRequestData extends JSONRequestData {

    public MustDoRealNameRequestData() {
        setRequestUrl("#dynamic/api/user/mustDoRealName");
    }

}
