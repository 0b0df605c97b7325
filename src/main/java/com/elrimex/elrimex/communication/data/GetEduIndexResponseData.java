/*
 * Response holding the three sections of the education index: an expert list, an organization list
 * and an aptitude test list.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.EduAptitudeTestListData;
import com.elrimex.elrimex.model.EduExpertListData;
import com.elrimex.elrimex.model.EduOrganizationListData;

public class GetEduIndexResponseData extends JSONResponseData {

	/**
	 * All three start null. The accessors rename their fields: dk_list is read by getDkList,
	 * edu_org_list by getEduOrgList, and gift_list, which holds the aptitude test list, by
	 * getGiftList.
	 */
	private EduExpertListData dk_list;
	private EduOrganizationListData edu_org_list;
	private EduAptitudeTestListData gift_list;

	public EduExpertListData getDkList() {
		return dk_list;
	}

	public EduOrganizationListData getEduOrgList() {
		return edu_org_list;
	}

	public EduAptitudeTestListData getGiftList() {
		return gift_list;
	}

	public void setDkList(EduExpertListData eduExpertListData) {
		this.dk_list = eduExpertListData;
	}

	public void setEduOrgList(EduOrganizationListData eduOrganizationListData) {
		this.edu_org_list = eduOrganizationListData;
	}

	public void setGiftList(EduAptitudeTestListData eduAptitudeTestListData) {
		this.gift_list = eduAptitudeTestListData;
	}

}
