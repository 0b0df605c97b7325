/*
 * Response holding two strings, a comment model level and a configuration content, each null until
 * set. Neither is parsed here, and the level is kept as a String rather than a number.
 */
package com.elrimex.elrimex.communication.data;

/**
 * ClassName : GetCommentConfigByBidResponseData
 * Description :获取发帖回帖校验规则返回类
 */

public class GetCommentConfigByBidResponseData extends JSONResponseData{

    private String comment_model_lv;
    private String config_content;

    public String getComment_model_lv() {
        return comment_model_lv;
    }

    public String getConfig_content() {
        return config_content;
    }

    public void setComment_model_lv(String comment_model_lv) {
        this.comment_model_lv = comment_model_lv;
    }

    public void setConfig_content(String config_content) {
        this.config_content = config_content;
    }
}
