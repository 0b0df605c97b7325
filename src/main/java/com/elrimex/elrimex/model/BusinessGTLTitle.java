package com.elrimex.elrimex.model;

/**
 * The title row of a business board's thread list, e.g. a tab name with its count.
 */
public class BusinessGTLTitle {

    private String titleContent;

    public BusinessGTLTitle(String titleContent) {
        this.titleContent = titleContent;
    }

    public String getTitleContent() {
        return titleContent;
    }
}
