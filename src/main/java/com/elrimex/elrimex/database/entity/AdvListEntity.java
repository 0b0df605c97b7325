/*
 * Holds one advertisement record and turns its JSON payload into an AdvThreadEntity on demand.
 * dealPosAdvThreadEntity reads html when judgement is 1 and apphtml otherwise, can derive pos from
 * the underscore-separated advPlaceId, stores the result in advThreadEntity and returns this so
 * calls can chain. SplashAdvListEntity reads that protected field after parsing.
 */
package com.elrimex.elrimex.database.entity;

import android.text.TextUtils;

import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告结构体
 */
public class AdvListEntity {
	private String id; // advId
	private String advPlaceId; // 广告位置id
	private String beginTime;
	private String endTime;
	private String html; // 广告全景页的html
	private String apphtml; // 广告非全景页的html
	private int adFlag;
	private int closable = 0;
	/**
	 * Stays -1 unless dealPosAdvThreadEntity parses a position or setPos is called.
	 */
	private int pos = -1; // 广告的位置

	/**
	 * Protected so SplashAdvListEntity can collect it; null until dealPosAdvThreadEntity meets a
	 * non-empty payload.
	 */
	protected AdvThreadEntity advThreadEntity;

	public AdvListEntity dealPosAdvThreadEntity (int judgement,
	        boolean isDealPosition) {
		String advPlaceId = getAdvPlaceId();
		if (isDealPosition && !TextUtils.isEmpty(advPlaceId)) {
			// Example: "home_3_7" gives pos 3 when judgement is 1 (second-to-last part) and 7
			// otherwise. The length check guards the index, e.g. a string of only underscores
			// splits to zero parts. A non-numeric part makes parseInt throw outside the try block,
			// so the exception reaches the caller.
			String[] posStr = advPlaceId.split("_");
			if (posStr.length > (judgement == 1 ? 1 : 0)) {
				if (judgement == 1) {
					pos = Integer.parseInt(posStr[posStr.length - 2]);
				} else {
					pos = Integer.parseInt(posStr[posStr.length - 1]);
				}
			}
		}
		String advJson = judgement == 1 ? getHtml() : getApphtml();
		if (!TextUtils.isEmpty(advJson)) {
			try {
				Random rand = new Random();
				// A fresh entity replaces any earlier one before parsing, so a parse failure or an
				// empty array leaves an empty or partly filled entity, not the previous one.
				advThreadEntity = new AdvThreadEntity();
				if (judgement == 1) {
					// 全景页广告：html 为单个 JSON 对象
					DataParser.parseJSONObject(new JSONObject(advJson),
					        advThreadEntity);
				} else {
					// 非全景页广告：从 JSON 数组中随机取一条
					JSONArray list = new JSONArray(advJson);
					if (list.length() > 0) {
						// Picks a uniform index in [0, length), so repeated calls on the same
						// apphtml can yield different entities.
						int x = rand.nextInt(list.length());
						advThreadEntity = GsonUtil.getGson().fromJson(
						        list.get(x).toString(), AdvThreadEntity.class);
					}
				}
			}
			catch (Exception e) {
				LoggerUtil.error(e);
			}
		}
		return this;
	}

	/**
	 * Same as the two-argument form with position parsing switched on.
	 */
	public AdvListEntity dealPosAdvThreadEntity (int judgement) {
		return dealPosAdvThreadEntity(judgement, true);
	}

	public int getAdFlag () {
		return adFlag;
	}

	public String getAdvPlaceId () {
		return advPlaceId;
	}

	public AdvThreadEntity getAdvThreadEntity () {
		return advThreadEntity;
	}

	public String getApphtml () {
		return apphtml;
	}

	public String getBeginTime () {
		return beginTime;
	}

	public int getClosable () {
		return closable;
	}

	public String getEndTime () {
		return endTime;
	}

	public String getHtml () {
		return html;
	}

	public String getId () {
		return id;
	}

	public int getPos () {
		return pos;
	}

	public void setAdFlag (int adFlag) {
		this.adFlag = adFlag;
	}

	public void setAdvPlaceId (String advPlaceId) {
		this.advPlaceId = advPlaceId;
	}

	public void setAdvThreadEntity (AdvThreadEntity advThreadEntity) {
		this.advThreadEntity = advThreadEntity;
	}

	public void setApphtml (String apphtml) {
		this.apphtml = apphtml;
	}

	public void setBeginTime (String beginTime) {
		this.beginTime = beginTime;
	}

	public void setClosable (int closable) {
		this.closable = closable;
	}

	public void setEndTime (String endTime) {
		this.endTime = endTime;
	}

	public void setHtml (String html) {
		this.html = html;
	}

	public void setId (String id) {
		this.id = id;
	}

	public void setPos (int pos) {
		this.pos = pos;
	}
}
