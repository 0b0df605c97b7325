/*
 * JSON response holding a page of AlbumInfo items plus total_count and total_page. The list starts
 * empty, so getReturnList returns an empty list until it is replaced.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public class GetAlbumThreadByTagResponseData extends JSONResponseData {

	/**
	 * Read and written only through getReturnList and setReturnList, whose names differ from this
	 * field's name.
	 */
	private List<AlbumInfo> board_thread_list = new ArrayList<AlbumInfo>();

	/**
	 * 总帖子数
	 **/
	private int total_count;

	/**
	 * No initializer, so it is 0 until set.
	 */
	private int total_page;// 总页数
	
	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public List<AlbumInfo> getReturnList() {
		return board_thread_list;
	}

	public void setReturnList(List<AlbumInfo> boardThreadList) {
		this.board_thread_list = boardThreadList;
	}

	/**
	 * @return the total_page
	 */
	public int getTotal_page() {
		return total_page;
	}

	/**
	 * @param total_page
	 *            the total_page to set
	 */
	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}
}
