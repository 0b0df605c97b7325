/*
 * JSON response carrying stage_info_list; the field has no initializer, so the getter returns null
 * until a list is set.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.StageInfo;

import java.util.List;

public class GetDiaryStageInfoResponseData extends JSONResponseData {

	private List<StageInfo> stage_info_list;

	public List<StageInfo> getStage_info_list() {
		return stage_info_list;
	}

	public void setStage_info_list(List<StageInfo> stage_info_list) {
		this.stage_info_list = stage_info_list;
	}

}
