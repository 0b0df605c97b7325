/*
 * Response body for a paged list of recommended threads. It carries the page counters, the regular
 * thread list, a second list of AlbumInfo items and a list of adverts.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public class UserSecondRecomResponseData extends JSONResponseData {

	/**
	 * Paging values are plain ints and stay 0 until set.
	 */
	private int max_page;
	private int page;
	private int per_page;
	/**
	 * The three lists start empty, so their getters return a usable list until a setter replaces
	 * it. The setters store the passed list reference, and passing null makes the getter return
	 * null.
	 */
	private List<RecThreadListEntity> recom_thread_list = new ArrayList<RecThreadListEntity>();
	private List<AlbumInfo> stick_recom_thread_list = new ArrayList<AlbumInfo>();
	private List<AdvListEntity> adv_list = new ArrayList<AdvListEntity>();
	private int total_count;

	public List<AdvListEntity> getAdv_list() {
		return adv_list;
	}

	public int getMax_page() {
		return max_page;
	}

	public int getPage() {
		return page;
	}

	public int getPer_page() {
		return per_page;
	}

	public List<RecThreadListEntity> getRecom_thread_list() {
		return recom_thread_list;
	}

	public List<AlbumInfo> getStick_recom_thread_list() {
		return stick_recom_thread_list;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setAdv_list(List<AdvListEntity> adv_list) {
		this.adv_list = adv_list;
	}

	public void setMax_page(int max_page) {
		this.max_page = max_page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	public void setRecom_thread_list(List<RecThreadListEntity> recomThreadList) {
		recom_thread_list = recomThreadList;
	}

	public void setStick_recom_thread_list(
			List<AlbumInfo> stickRecomThreadList) {
		stick_recom_thread_list = stickRecomThreadList;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
