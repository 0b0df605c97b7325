/*
 * Request body for publishing a question thread to a fixed absolute address. Callers fill it
 * through the setters, and nothing here reads the fields back.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;

public class PublishQuestionThreadRequestData extends JSONRequestData {
    private String content;
    private String subject;
    /**
     * fid is a long here and stays 0 if never set.
     */
    private long fid;
    /**
     * Holds the very list passed to setFile, not a copy, so later changes the caller makes to that
     * list show up here.
     */
    private ArrayList<String> file;
    private String geetest_challenge;
    private String geetest_seccode;
    private String geetest_validate;
    private String telephone;
    /**
     * Stays 0 unless setqType is called.
     */
    private int qType;

    public PublishQuestionThreadRequestData() {
        setRequestUrl("https://www.forum.example/api/thread/publishQuestionThread");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setFile(ArrayList<String> file) {
        this.file = file;
    }

    public void setGeetest_challenge(String geetest_challenge) {
        this.geetest_challenge = geetest_challenge;
    }

    public void setGeetest_seccode(String geetest_seccode) {
        this.geetest_seccode = geetest_seccode;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setqType(int qType) {
        this.qType = qType;
    }
}
