/*
 * Response for the organization list. It holds a have_data string, a rand value, and page info
 * carrying the items and the max page number.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.EduOrganizationItem;

import java.util.ArrayList;
import java.util.List;

public class GetEduOrganizationListResponseData extends JSONResponseData {

	/**
	 * Non-static inner class. A new Info has an empty, non-null item list and max_page 0.
	 */
	public class Info {
		private List<EduOrganizationItem> items = new ArrayList<EduOrganizationItem>();
		private int max_page;

		public List<EduOrganizationItem> getItems() {
			return items;
		}

		public int getMax_page() {
			return max_page;
		}

		public void setItems(List<EduOrganizationItem> items) {
			this.items = items;
		}

		public void setMax_page(int max_page) {
			this.max_page = max_page;
		}
	}

	private String have_data;

	/**
	 * Starts as an empty Info, so getPage_info().getItems() is non-null on a new object. Calling
	 * setPage_info(null) or setItems(null) removes that guarantee.
	 */
	private Info page_info = new Info();

	private int rand;

	public String getHave_data() {
		return have_data;
	}

	public Info getPage_info() {
		return page_info;
	}

	public int getRand() {
		return rand;
	}

	public void setHave_data(String have_data) {
		this.have_data = have_data;
	}

	public void setPage_info(Info page_info) {
		this.page_info = page_info;
	}

	public void setRand(int rand) {
		this.rand = rand;
	}

}
