/*
 * Holds the reply's list of OtherShopGoodsInfo items under the name meterial_list. The field is
 * package-private and stays null until setMeterial_list fills it.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.OtherShopGoodsInfo;

import java.util.List;

public class GetMaterialResponseData extends JSONResponseData {
	List<OtherShopGoodsInfo> meterial_list;
	public List<OtherShopGoodsInfo> getMeterial_list() {
		return meterial_list;
	}
	public void setMeterial_list(List<OtherShopGoodsInfo> meterial_list) {
		this.meterial_list = meterial_list;
	}
}
