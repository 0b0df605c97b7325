/*
 * Response carrying three string lists of diary tags: decoration types, house types and styles.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetDiaryTagInfoResponseData extends JSONResponseData {
	
	/**
	 * All three lists start null. Fields keep snake_case names while their accessors use
	 * camelCase, so a field and its getter are named differently.
	 */
	private List<String> decorate_type_list;
	private List<String> house_type_list;
	private List<String> style_list;

	public List<String> getDecorateTypeList() {
		return decorate_type_list;
	}

	public List<String> getHouseTypeList() {
		return house_type_list;
	}

	public List<String> getStyleList() {
		return style_list;
	}

	public void setDecorateTypeList(List<String> decorateTypeList) {
		this.decorate_type_list = decorateTypeList;
	}

	public void setHouseTypeList(List<String> houseTypeList) {
		this.house_type_list = houseTypeList;
	}

	public void setStyleList(List<String> styleList) {
		this.style_list = styleList;
	}
	
}
