/*
 * Holds the watermark response as two strings, pic_url and position, both null until set.
 */
package com.elrimex.elrimex.communication.data;

/**
 *      /api/app/getPicWatermark
 * 
 * */
public class GetPicWaterMarkResponseData extends JSONResponseData {

	//水印图片地址
	private String pic_url;
    //水印位置
	private String position;

	/**
	 * The accessors use the name PicUrl while the field keeps the snake_case name pic_url.
	 */
	public String getPicUrl() {
		return pic_url;
	}

	public String getPosition() {
		return position;
	}

	public void setPicUrl(String picUrl) {
		this.pic_url = picUrl;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	

}
