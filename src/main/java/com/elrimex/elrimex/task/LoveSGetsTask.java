/*
 * Marks which users in a list are loved, using one batched request. addLoveData joins the uids of
 * the LoveUserEntity items with getObjectIds, sends them with an accessor that has every message
 * switched off, and hands the response to handleZanDatas. handleZanDatas then writes a love flag
 * onto each matching item.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IsMyLoveRequestData;
import com.elrimex.elrimex.communication.data.IsMyLoveResponseData;
import com.elrimex.elrimex.communication.data.LoveUserEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.HashMap;
import java.util.List;

public class LoveSGetsTask {

	
	/**
	 * Makes the request on the calling thread and changes the list's items in place. Any exception
	 * is logged and swallowed, so the caller cannot tell a failure apart from an unchanged list.
	 */
	public static void addLoveData(List list){
		try {
			String uids = getObjectIds(list);
			// Stops when no item has a usable uid, so no request is sent.
			if(CommonUtil.isEmpty(uids)){
				return;
			}
			IsMyLoveRequestData isMyLoveRequestData = new IsMyLoveRequestData();
			isMyLoveRequestData.setUids(uids);
			isMyLoveRequestData.setUid(0);

            final ApiAccessor DEFAULT_UP_CHUNK_ACCESSOR = new ApiAccessor(App.instance);
            DEFAULT_UP_CHUNK_ACCESSOR.setShowSystemError(false);
            DEFAULT_UP_CHUNK_ACCESSOR.setShowSuccessMessage(false);
            DEFAULT_UP_CHUNK_ACCESSOR.setShowExceptionMessage(false);
            IsMyLoveResponseData isMyLoveResponseData = (IsMyLoveResponseData)DEFAULT_UP_CHUNK_ACCESSOR.execute(isMyLoveRequestData);
			
			handleZanDatas(isMyLoveResponseData,list);
		} catch (Exception e) {
			LoggerUtil.error(e);
		}
	}
	
	/**
	 * 拼接网络请求的id字符串，通过","分隔
	 */
	public static <T> String getObjectIds(List<T> list){
		// Items that are not LoveUserEntity, and items with uid 0, are skipped. For example, uids
		// 5, 0 and 9 give "5,9".
		if(list == null || list.size() == 0){
			return null;
		}
		StringBuilder uids = new StringBuilder();
		for(int i = 0; i < list.size(); i++){
			LoveUserEntity entity =null;
			if(list.get(i) instanceof LoveUserEntity){
				entity = (LoveUserEntity)list.get(i);
				if(entity == null || entity.getUid() ==0){
					continue;
				}
			}else{
				continue;
			}
			if(uids.length() > 0){
				uids.append(",");
			}
			uids.append(((LoveUserEntity)list.get(i)).getUid());
		}
		return uids.toString();
	}
	
	/**
	 * 给listitem对应的对象赋上是否被喜欢属性
	 */
	public static void handleZanDatas(IsMyLoveResponseData zanResponseData,
			List list) {
		if(list == null || list.size() == 0 || zanResponseData == null
                || zanResponseData.getData() == null){
			return;
		}
		
		// The map goes from uid to a state value. Only a value of 1 counts as loved.
		HashMap<Long,Integer> sZanSates = zanResponseData.getData();
		
		for (int i = 0; i < list.size(); i++) {
			LoveUserEntity entity =null;
			if(list.get(i) instanceof LoveUserEntity){
				entity = (LoveUserEntity)list.get(i);
				if(entity == null || entity.getUid()==0){
					continue;
				}
			}else{
				continue;
			}
			long uid = entity.getUid();
			Boolean isLove = null;
			if(sZanSates != null && sZanSates.containsKey(uid)){
				if(sZanSates.get(uid) != null && sZanSates.get(uid) == 1){
					isLove = true;
				}
			}
			// Every eligible item is overwritten. If its uid is missing from the map, or maps to
			// null or to any value other than 1, the flag is set to false.
			entity.setLove(isLove != null && isLove);
		}
	}
}
