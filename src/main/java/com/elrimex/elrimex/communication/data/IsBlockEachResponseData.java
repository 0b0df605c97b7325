/*
 * Holds two Strings of uids from the reply: one for he_block_me and one for iblock_him. Both are
 * kept as raw text.
 */
package com.elrimex.elrimex.communication.data;

public class IsBlockEachResponseData extends JSONResponseData {
    private String he_block_me_uid_str;
    private String iblock_him_uid_str;

    public IsBlockEachResponseData() {
    }

    public String getHe_block_me_uid_str() {
        return he_block_me_uid_str;
    }

    public String getIblock_him_uid_str() {
        return iblock_him_uid_str;
    }
}
