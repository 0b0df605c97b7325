/*
 * Carries a message string plus an optional extra object and validate string. Three constructors
 * fill growing subsets of those fields. totalNum and pics exist only through setters.
 */
package com.elrimex.elrimex.model.eventbus;

import java.util.List;

public class MessageEvent {

    private String message;

    private Object extra;

    /**
     * Never set by any constructor, so it stays null until setTotalNum is called.
     */
    private String totalNum;

    private String validate;

    /**
     * The list is stored by reference. It stays null unless setPics supplies one.
     */
    private List<String> pics;


    public MessageEvent(String message,Object extra,String validate) {
        this.message = message;
        this.extra = extra;
        this.validate = validate;
    }

    public Object getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getValidate() {
        return validate;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    /**
     * validate stays null with this form.
     */
    public MessageEvent(String message,Object extra) {
        this.message = message;
        this.extra = extra;
    }

    /**
     * extra and validate both stay null with this form.
     */
    public MessageEvent(String message) {
        this.message = message;
    }
}
