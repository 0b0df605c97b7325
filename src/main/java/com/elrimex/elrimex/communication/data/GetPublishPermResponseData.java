/*
 * Holds publish permission results: a map from string keys to Boolean flags, a map from string
 * keys to FieldEntity lists, and at_num. Both maps are null until set, and at_num starts at 0.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.postmodel.postmodeldata.FieldEntity;

import java.util.HashMap;
import java.util.List;

/**
 * /api/forum/getPublishPerm 获取当前板块发帖权限
 */
public class GetPublishPermResponseData extends JSONResponseData {

	/**
	 * A lookup for a missing key returns null, and unboxing that result straight into a boolean
	 * throws.
	 */
	private HashMap<String, Boolean> ret_map;
	private HashMap<String, List<FieldEntity>> structure_map;
	private int at_num = 0;// 一次性@人数

	public int getAt_num() {
		return at_num;
	}

	public HashMap<String, Boolean> getRet_map() {
		return ret_map;
	}

	public HashMap<String, List<FieldEntity>> getStructure_map() {
		return structure_map;
	}

	public void setAt_num(int at_num) {
		this.at_num = at_num;
	}

	public void setRet_map(HashMap<String, Boolean> ret_map) {
		this.ret_map = ret_map;
	}

	public void setStructure_map(HashMap<String, List<FieldEntity>> structure_map) {
		this.structure_map = structure_map;
	}
}
