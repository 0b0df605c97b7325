/*
 * Holds one app portal entry's name, text, link, logo and display flag, built from a
 * HomeApplyItem.
 */
package com.elrimex.elrimex.model;

/**
 * App  info
 */
public class AppPortalInfo {
   private String name;//应用名字
   private String activity_text;//应用文字介绍
   private String content_url;//应用外部跳转链接
   private String logo_url;//应用的logo icon
   private int app_portal_display;//应用是否展示

   /**
    * Copies four fields from the item and leaves app_portal_display at 0, which only
    * setApp_portal_display changes; a null item leaves every field at its default.
    */
   public AppPortalInfo(HomeApplyItem item){
       if(item != null){
           this.name = item.getName();
           // logo_address maps to logo_url, content_address to content_url, and the item's content
           // to activity_text.
           this.logo_url = item.getLogo_address();
           this.content_url = item.getContent_address();
           this.activity_text = item.getContent();
       }
   }

    public String getActivity_text() {
        return activity_text;
    }


    public int getApp_portal_display() {
        return app_portal_display;
    }


    public String getContent_url() {
        return content_url;
    }


    public String getLogo_url() {
        return logo_url;
    }


    public String getName() {
        return name;
    }

    public void setActivity_text(String activity_text) {
        this.activity_text = activity_text;
    }

    public void setApp_portal_display(int app_portal_display) {
        this.app_portal_display = app_portal_display;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }
}
