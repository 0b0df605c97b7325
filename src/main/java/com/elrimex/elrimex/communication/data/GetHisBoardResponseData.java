/*
 * Holds one page of board listings in two lists, his_created_list and fav_list, plus the page size
 * and the total count. Each entry is a BoardInfo with the board's ids, texts, type, city and two
 * flags. Getters return the stored lists directly, and setters store the reference they are given.
 * Changes made through a getter's list or a list passed to a setter are therefore seen through the
 * object too.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;

public class GetHisBoardResponseData extends JSONResponseData {
	/**
	 * Both lists start empty, so callers can iterate them without a null check unless a setter
	 * passes null.
	 */
	private ArrayList<BoardInfo> his_created_list = new ArrayList<BoardInfo>();
	private ArrayList<BoardInfo> fav_list = new ArrayList<BoardInfo>();
	private int per_page;
	/**
	 * total_count is a long while per_page is an int.
	 */
	private long total_count;
	
	public ArrayList<BoardInfo> getFav_list() {
		return fav_list;
	}

	public ArrayList<BoardInfo> getHis_created_list() {
		return his_created_list;
	}

	public int getPer_page() {
		return per_page;
	}

	public long getTotal_count() {
		return total_count;
	}

	public void setFav_list(ArrayList<BoardInfo> fav_list) {
		this.fav_list = fav_list;
	}

	public void setHis_created_list(ArrayList<BoardInfo> his_created_list) {
		this.his_created_list = his_created_list;
	}

	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	public void setTotal_count(long total_count) {
		this.total_count = total_count;
	}

	/**
	 * Non-static inner class: an instance can only be created with an enclosing
	 * GetHisBoardResponseData. Its string fields start null, and owner is explicitly false, the
	 * same as the default.
	 */
	public class BoardInfo{
		private String name;
		private String last_subject;
		private long bid;
		private String description;
		private String cover;
		private long fid;
		private int board_type;
		private boolean subscribe;
		private String city_name;
		private boolean owner = false;

		public long getBid() {
			return bid;
		}

		public int getBoard_type() {
			return board_type;
		}

		public String getCity_name() {
			return city_name;
		}

		public String getCover() {
			return cover;
		}

		public String getDescription() {
			return description;
		}

		public long getFid() {
			return fid;
		}

		public String getLast_subject() {
			return last_subject;
		}

		public String getName() {
			return name;
		}

		public boolean isOwner() {
			return owner;
		}

		public boolean isSubscribe() {
			return subscribe;
		}

		public void setBid(long bid) {
			this.bid = bid;
		}

		public void setBoard_type(int board_type) {
			this.board_type = board_type;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setFid(long fid) {
			this.fid = fid;
		}

		public void setLast_subject(String last_subject) {
			this.last_subject = last_subject;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOwner(boolean owner) {
			this.owner = owner;
		}

		public void setSubscribe(boolean subscribe) {
			this.subscribe = subscribe;
		}

	}
}
