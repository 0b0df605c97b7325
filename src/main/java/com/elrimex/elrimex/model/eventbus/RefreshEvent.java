/*
 * Carries a refresh message with optional showProcess and immediately flags and a totalNum string.
 * Four constructors fill different subsets of these, and setters can change any of them later.
 */
package com.elrimex.elrimex.model.eventbus;

public class RefreshEvent {

    private String message;

    private boolean showProcess = false;

    private boolean immediately = false;

    private String totalNum;

    /**
     * Sets both flags. totalNum stays null.
     */
    public RefreshEvent(String message,boolean showProcess,boolean immediately){
        this.message = message;
        this.showProcess = showProcess;
        this.immediately = immediately;
    }

    /**
     * Both flags keep their false defaults with this form.
     */
    public RefreshEvent(String message,String totalNum){
        this.message = message;
        this.totalNum = totalNum;
    }


    /**
     * immediately stays false and totalNum null with this form.
     */
    public RefreshEvent(String message,boolean showProcess){
        this.message = message;
        this.showProcess = showProcess;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public boolean isImmediately() {
        return immediately;
    }

    public boolean isShowProcess() {
        return showProcess;
    }

    public void setImmediately(boolean immediately) {
        this.immediately = immediately;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowProcess(boolean showProcess) {
        this.showProcess = showProcess;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Only the message is set. Both flags stay false and totalNum null.
     */
    public RefreshEvent(String message){
        this.message = message;
    }
}
