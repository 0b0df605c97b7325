/*
 * Holds a picture section: a list of picture entries, navigation and right-side texts and a link,
 * plus a template number and a mode. setPicTemplate decodes the two numbers from one packed
 * integer. The other setters store their values unchanged.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;

public class SecondLouPicListData {
    
    /**
     * Only setPicTemplate writes this field, so it holds a single leading digit whenever the input
     * was 10 or more.
     */
    private int picTemplate;
    /**
     * Stays 0 unless setPicTemplate receives a value of 10 or more.
     */
    private int mode = 0;// 总模式
    private ArrayList<SecondLouPicData> pic_list;
    private String pic_nav_content;
    private String pic_right_default_content;
    private String pic_right_link;
    
    public int getMode() {
        return mode;
    }
    
    public int getPicTemplate() {
        return picTemplate;
    }
    
    public ArrayList<SecondLouPicData> getPic_list() {
        return pic_list;
    }
    
    public String getPic_nav_content() {
        return pic_nav_content;
    }
    
    public String getPic_right_default_content() {
        return pic_right_default_content;
    }
    
    public String getPic_right_link() {
        return pic_right_link;
    }
    
    /**
     * Values below 10, including negative ones, are stored as the template and mode is left alone.
     * Larger values are split by decimal digit: the first digit becomes the template, the second
     * becomes the mode, and any further digits are ignored. For example, 23 gives template 2 and
     * mode 3, and 157 gives template 1 and mode 5.
     */
    public void setPicTemplate(int picTemplate) {
        if (picTemplate < 10) {
            this.picTemplate = picTemplate;
        } else {
            try {
                String template = String.valueOf(picTemplate);
                this.picTemplate = Integer.parseInt(template.substring(0, 1));
                this.mode = Integer.parseInt(template.substring(1, 2));
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }
    
    public void setPic_list(ArrayList<SecondLouPicData> pic_list) {
        this.pic_list = pic_list;
    }
    
    public void setPic_nav_content(String pic_nav_content) {
        this.pic_nav_content = pic_nav_content;
    }
    
    public void setPic_right_default_content(String pic_right_default_content) {
        this.pic_right_default_content = pic_right_default_content;
    }
    
    public void setPic_right_link(String pic_right_link) {
        this.pic_right_link = pic_right_link;
    }
}
