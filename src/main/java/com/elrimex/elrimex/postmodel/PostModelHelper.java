/*
 * Reads the bundled "json.txt" configuration through CommonUtil.getConfigTxt and, for one city
 * name, turns a JSON array of strings into ModelInfoEntity objects with Gson.
 * getLoveInfoByCityName reads the "lovelinktype_posting" section. getModelInfoByCityName reads
 * "newlinktype_posting" and can filter the entries it keeps. Both methods return null when the
 * text is empty, the section or city key is missing, or any step throws, and a possibly empty list
 * otherwise.
 */
package com.elrimex.elrimex.postmodel;

import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostModelHelper {

    /**
     * 根据cityname找到赚人气帖子的类型
     * @param keyCityName
     * @return
     */
    public static List<ModelInfoEntity> getLoveInfoByCityName(String keyCityName) {
        List<ModelInfoEntity> l = null;
        try {
            String result = CommonUtil.getConfigTxt(App.instance, "json.txt");
            if (!TextUtils.isEmpty(result)) {
                // An empty city name ends the search with null here, whereas
                // getModelInfoByCityName falls back to the current city.
                if (TextUtils.isEmpty(keyCityName)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("lovelinktype_posting")) {
                    jsonObject = jsonObject.getJSONObject("lovelinktype_posting");
                    // A city with no key gives null, but a city mapped to an empty array gives an
                    // empty list.
                    if (jsonObject.has(keyCityName)) {
                        JSONArray jsonArray = jsonObject.getJSONArray(keyCityName);
                        l = new ArrayList<ModelInfoEntity>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s = jsonArray.getString(i);
                            // Blank strings are skipped; a string Gson cannot parse throws, and
                            // the catch below then drops the whole list and returns null.
                            if (TextUtils.isEmpty(s) || s.length() <= 0) {
                                continue;
                            }
                            ModelInfoEntity entity = GsonUtil.getGson().fromJson(s, ModelInfoEntity.class);
                            l.add(entity);
                        }
                        return l;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including one malformed entry, is logged and falls through to null.
            LoggerUtil.error(e);
        }
        return null;
    }

    /**
     * Defaults to the structured filter, which keeps only entries that have both a fid and a model
     * id.
     */
    public static List<ModelInfoEntity> getModelInfoByCityName(String keyCityName) {
        return getModelInfoByCityName(keyCityName, true);
    }

    /**
     * 根据cityname找到结构化的板块
     *
     * @param keyCityName
     * @return
     */
    public static List<ModelInfoEntity> getModelInfoByCityName(String keyCityName, boolean structs) {
        List<ModelInfoEntity> l = null;
        try {
            String result = CommonUtil.getConfigTxt(App.instance, "json.txt");
            if (!TextUtils.isEmpty(result)) {
                // Unlike getLoveInfoByCityName, an empty name is not rejected but replaced by
                // AppContent.getCityName().
                if (TextUtils.isEmpty(keyCityName)) {
                    keyCityName = AppContent.getCityName();
                }
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("newlinktype_posting")) {
                    jsonObject = jsonObject.getJSONObject("newlinktype_posting");
                    if (jsonObject.has(keyCityName)) {
                        JSONArray jsonArray = jsonObject.getJSONArray(keyCityName);
                        l = new ArrayList<ModelInfoEntity>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s = jsonArray.getString(i);
                            if (TextUtils.isEmpty(s) || s.length() <= 0) {
                                continue;
                            }
                            ModelInfoEntity entity = GsonUtil.getGson().fromJson(s, ModelInfoEntity.class);
                            // With structs true, entries lacking a fid or a model id are dropped;
                            // with false, every entry is kept, and those whose fid
                            // CommonUtil.isBoard accepts get type 3.
                            if (structs) {
                                if (!TextUtils.isEmpty(entity.getFid()) && !TextUtils.isEmpty(entity.getModelId())) {
                                    l.add(entity);
                                }
                            } else {
                                if (CommonUtil.isBoard(entity.getFid())) {
                                    entity.setType(3);
                                }
                                l.add(entity);
                            }
                        }
                        return l;
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return null;
    }
}
