package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.SearchPicData;

import java.util.List;

public class SearchPictureResponseData extends JSONResponseData {

	/**
	 * All three counts are ints and stay 0 until set.
	 */
	private int page, per_page, total_count;

	/**
	 * No initializer, so this stays null until setPic_list is called. Check it before iterating.
	 */
	private List<SearchPicData> pic_list;

	/**
	 * @return the page
	 */
	public int getPage() {
		return page;
	}

	/**
	 * @param page the page to set
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * @return the per_page
	 */
	public int getPer_page() {
		return per_page;
	}

	/**
	 * @param per_page the per_page to set
	 */
	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	/**
	 * @return the total_count
	 */
	public int getTotal_count() {
		return total_count;
	}

	/**
	 * @param total_count the total_count to set
	 */
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	/**
	 * @return the pic_list
	 */
	public List<SearchPicData> getPic_list() {
		return pic_list;
	}

	/**
	 * @param pic_list the pic_list to set
	 */
	public void setPic_list(List<SearchPicData> pic_list) {
		this.pic_list = pic_list;
	}
}
