/*
 * Response carrying three filter-choice lists for education tags: districts, age tags and first
 * tags.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.ChoiceFilterItem;

import java.util.ArrayList;
import java.util.List;

public class GetEduTagInfoResponseData extends JSONResponseData {

	/**
	 * Each list starts empty rather than null, so callers can iterate a new object safely. The
	 * setters accept any list, including null, and replace the old list as a whole.
	 */
	private List<ChoiceFilterItem> district_list = new ArrayList<ChoiceFilterItem>();
	private List<ChoiceFilterItem> age_tag = new ArrayList<ChoiceFilterItem>();
	private List<ChoiceFilterItem> first_tag = new ArrayList<ChoiceFilterItem>();

	public List<ChoiceFilterItem> getAge_tag() {
		return age_tag;
	}

	public List<ChoiceFilterItem> getDistrict_list() {
		return district_list;
	}

	public List<ChoiceFilterItem> getFirst_tag() {
		return first_tag;
	}

	public void setAge_tag(List<ChoiceFilterItem> age_tag) {
		this.age_tag = age_tag;
	}

	public void setDistrict_list(List<ChoiceFilterItem> district_list) {
		this.district_list = district_list;
	}

	public void setFirst_tag(List<ChoiceFilterItem> first_tag) {
		this.first_tag = first_tag;
	}

}
