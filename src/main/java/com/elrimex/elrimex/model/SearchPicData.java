/*
 * Holds one picture from a picture search, with every text field defaulting to an empty string
 * rather than null. Two getters derive their results instead of returning fields: getFirstImgSize
 * reads a size from file_name, and getGetWholeUrl builds an image address from channel, file_uri
 * and file_name.
 */
package com.elrimex.elrimex.model;

import android.text.TextUtils;

import com.elrimex.elrimex.common.StringUtil;

/**
 * @Description 搜索美图Bean
 */
public class SearchPicData {

    /**
     * The empty-string defaults let the TextUtils checks and string joining below work before any
     * setter runs. Passing null to a setter brings the null case back.
     */
    private String shop_logo = "";
    private String pic_id = "";//美图id
    private String album_id= "";
    private String shop_id= "";
    private String shop_name= "";
    private String name= "";//用户名
    private String pic_likes= "";
    private String file_uri= "";
    private String file_name= "";
    /**
     * One of the three parts getGetWholeUrl needs; if it is empty, that getter returns an empty
     * string.
     */
    private String channel= "";// 频道id
    private String pic_index= "";
    private String search_shop_name= "";
    private String search_name= "";
    private String admires= "";//点赞数量
    private int[] firstImgSize = {0, 0};
    private String getWholeUrl;

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_likes() {
        return pic_likes;
    }

    public void setPic_likes(String pic_likes) {
        this.pic_likes = pic_likes;
    }

    public String getFile_uri() {
        return file_uri;
    }

    public void setFile_uri(String file_uri) {
        this.file_uri = file_uri;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPic_index() {
        return pic_index;
    }

    public void setPic_index(String pic_index) {
        this.pic_index = pic_index;
    }

    public String getSearch_shop_name() {
        return search_shop_name;
    }

    public void setSearch_shop_name(String search_shop_name) {
        this.search_shop_name = search_shop_name;
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public String getAdmires() {
        return admires;
    }

    public void setAdmires(String admires) {
        this.admires = admires;
    }

    /**
     * Computed on each call. An empty or null file_name gives a new {0, 0} array; otherwise the
     * result comes from StringUtil.getPictureSize(file_name).
     */
    public int[] getFirstImgSize() {
        if (TextUtils.isEmpty(file_name)) {
            return new int[2];
        }
        return StringUtil.getPictureSize(file_name);
    }

    public void setFirstImgSize(int[] firstImgSize) {
        this.firstImgSize = firstImgSize;
    }

    /**
     * Returns an empty string unless channel, file_uri and file_name are all non-empty. Otherwise
     * it joins a fixed CDN prefix, channel, file_uri, the text "middle_" and file_name in that
     * order; for channel "5", file_uri "/a/" and file_name "p.jpg" the tail is "5/a/middle_p.jpg".
     * No separators are added, so channel and file_uri must carry their own slashes.
     */
    public String getGetWholeUrl() {
        if (!TextUtils.isEmpty(file_uri) && !TextUtils.isEmpty(file_name) && !TextUtils.isEmpty(channel)) {
            return "http://att3.cdn.example/no/".concat(channel).concat(file_uri).concat("middle_").concat(file_name);
        }
        return "";
    }

    public void setGetWholeUrl(String getWholeUrl) {
        this.getWholeUrl = getWholeUrl;
    }
}
