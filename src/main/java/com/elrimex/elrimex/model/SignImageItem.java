/*
 * Holds one signature entry from an image list, pairing its id with the signature text and picture
 * address, and inherits the members of JSONResponseData.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.JSONResponseData;

public class SignImageItem extends JSONResponseData  {
    private String id;//图片列表里的id
    private String sign_content; // 签名文字
    private String sign_picture;  //签名图片地址

    public String getId() {
        return id;
    }

    public String getSign_content() {
        return sign_content;
    }

    public String getSign_picture() {
        return sign_picture;
    }

    /**
     * Setters store values unchanged; unset fields read as null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setSign_content(String sign_content) {
        this.sign_content = sign_content;
    }

    public void setSign_picture(String sign_picture) {
        this.sign_picture = sign_picture;
    }
}
