/*
 * Gathers several parsed ads in a list, reusing the single-ad parsing inherited from
 * AdvListEntity.
 */
package com.elrimex.elrimex.database.entity;

import java.util.ArrayList;
import java.util.List;

public class SplashAdvListEntity extends AdvListEntity {

	private List<AdvThreadEntity> advInfoList = new ArrayList<AdvThreadEntity>();

	/**
	 * Appends the entity from the latest dealPosAdvThreadEntity call, if any, and returns this;
	 * calling twice without reparsing adds the same object twice.
	 */
	public SplashAdvListEntity addAdvInfo () {
		if (advThreadEntity != null) {
			advInfoList.add(advThreadEntity);
		}
		return this;
	}

	public List<AdvThreadEntity> getAdvInfoList () {
		return advInfoList;
	}

	public void setAdvInfoList (List<AdvThreadEntity> advInfoList) {
		this.advInfoList = advInfoList;
	}
}
