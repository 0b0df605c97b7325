/*
 * Wraps one nested bean, weixin_site, that carries a third-party site binding record as text:
 * tokens, expiry values, timestamps, nickname, registration IP, ids, status and a verified flag.
 * Each field has a plain getter and setter with no parsing or validation. Numbers, times and flags
 * therefore reach callers as strings and must be converted where they are used.
 */
package com.elrimex.elrimex.communication.data;

/**
 * /api/outSite/getOutSiteBean
 * 获取第三方站点绑定信息
 */
public class GetOutSiteBeanResponseData extends JSONResponseData {

    /**
     * Null until set, so callers should check it before reading any nested field.
     */
    private WeixinSiteBean weixin_site;

    public WeixinSiteBean getWeixin_site() {
        return weixin_site;
    }

    public void setWeixin_site(WeixinSiteBean weixin_site) {
        this.weixin_site = weixin_site;
    }

    /**
     * A static nested class, so it can be created without an outer response instance. All sixteen
     * of its fields are String.
     */
    public static class WeixinSiteBean {
        private String access_token;
        private String access_token_secret;
        private String access_updated_at;
        private String created_at;
        /**
         * expires_in and re_expires_in are text, so any expiry arithmetic must parse them first,
         * and parsing fails on a non-numeric value.
         */
        private String expires_in;
        private String feeds_type;
        /**
         * is_new_oauth and verified are strings rather than booleans, so testing them needs string
         * comparison with equals, not ==.
         */
        private String is_new_oauth;
        private String nick_name;
        private String re_expires_in;
        private String refresh_token;
        /**
         * reg_ip holds an address as plain text; nothing here checks its format.
         */
        private String reg_ip;
        private String sid;
        private String status;
        /**
         * uid is a String here, whereas the block-list response in this package holds uid as a
         * long.
         */
        private String uid;
        private String updated_at;
        private String verified;

        /**
         * Getters return the stored reference directly, so an unset field yields null.
         */
        public String getAccess_token() {
            return access_token;
        }

        public String getAccess_token_secret() {
            return access_token_secret;
        }

        public String getAccess_updated_at() {
            return access_updated_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getExpires_in() {
            return expires_in;
        }

        public String getFeeds_type() {
            return feeds_type;
        }

        public String getIs_new_oauth() {
            return is_new_oauth;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRe_expires_in() {
            return re_expires_in;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getReg_ip() {
            return reg_ip;
        }

        public String getSid() {
            return sid;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getVerified() {
            return verified;
        }

        /**
         * Setters store the value unchanged, including null or empty strings.
         */
        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setAccess_token_secret(String access_token_secret) {
            this.access_token_secret = access_token_secret;
        }

        public void setAccess_updated_at(String access_updated_at) {
            this.access_updated_at = access_updated_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setExpires_in(String expires_in) {
            this.expires_in = expires_in;
        }

        public void setFeeds_type(String feeds_type) {
            this.feeds_type = feeds_type;
        }

        public void setIs_new_oauth(String is_new_oauth) {
            this.is_new_oauth = is_new_oauth;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRe_expires_in(String re_expires_in) {
            this.re_expires_in = re_expires_in;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setReg_ip(String reg_ip) {
            this.reg_ip = reg_ip;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setVerified(String verified) {
            this.verified = verified;
        }
    }
}
