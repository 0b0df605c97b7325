/*
 * Filters a list of publish entries down to those the current user may post to, using an RxJava
 * chain built on the caller's own list. Blank entries are removed right away, before the
 * Observable is created. The remaining steps run on subscription: the fids of template entries are
 * comma-joined, sent in one permission request, and the returned fid-to-templates map decides
 * which entries are dropped. The same list object is changed in place and emitted, so the caller's
 * list changes too. No scheduler is set here, so the network call runs on whichever thread
 * subscribes unless the caller adds one.
 */
package com.elrimex.elrimex.task;

import android.text.TextUtils;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetPublishPermRequestData;
import com.elrimex.elrimex.communication.data.GetPublishPermResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class GetPublishPermObservableTask {

    /**
     * tmp must be mutable because entries are removed from it, and the Observable emits a single
     * list that is the same instance as tmp.
     */
    public static Observable<List<ModelInfoEntity>> getPublishPermObservable(final List<ModelInfoEntity> tmp, final String cityName){


        // This runs when the method is called, not on subscription, so tmp is already trimmed when
        // the method returns even if nothing ever subscribes.
        removeBlankItem(tmp);

        return Observable.just(tmp).map(list1 -> {
            // Only entries with a fid, a modelId and no url contribute; for example, fids 12 and
            // 34 build ",12,34", and the first comma is removed to give "12,34".
            String fids = "";
            for (int i = 0; i < tmp.size(); i++) {
                if (!TextUtils.isEmpty(tmp.get(i).getFid()) && TextUtils.isEmpty(tmp.get(i).getUrl()) && !TextUtils.isEmpty(tmp.get(i).getModelId())) {
                    fids = fids + "," + tmp.get(i).getFid();
                }
            }
            // The "," pattern matches a literal comma, and on an empty string replaceFirst returns
            // "" unchanged.
            return fids.replaceFirst(",", "");
        }).map(fids -> {
            // When no entry needs checking, no request is sent and an empty response object is
            // passed on in its place.
            if (TextUtils.isEmpty(fids)) {
                return new GetPublishPermResponseData();
            }
            GetPublishPermRequestData requestData = new GetPublishPermRequestData();
            requestData.setFids(fids);
            requestData.setDominCity(cityName);
            GetPublishPermResponseData getPublishPermResponseData = (GetPublishPermResponseData) new ApiAccessor(App.instance).execute(requestData);
            // A failed request yields an empty response object, so every template entry is dropped.
            return getPublishPermResponseData != null ? getPublishPermResponseData : new GetPublishPermResponseData();
        }).map(data -> {
            if (data != null) {
                // Maps each fid to the list of templates that the user may publish under that fid.
                HashMap<String, List<FieldEntity>> responseDataStructure_map = data.getStructure_map();
                // A null or empty map removes every entry with both a fid and a modelId, including
                // entries with a url, which the loop below would have kept.
                if (responseDataStructure_map == null || responseDataStructure_map.size() == 0) {
                    removeModelItem(tmp);
                    return tmp;
                }

                for (int i = 0; i < tmp.size(); i++) {
                    ModelInfoEntity tempEntity = tmp.get(i);
                    // Entries that have a url are never removed by this loop.
                    if (TextUtils.isEmpty(tempEntity.getUrl())) {
                        // Entries that have a fid but no modelId skip the checks and are kept; for
                        // example, an entry with fid "12" and no modelId stays untouched.
                        if (TextUtils.isEmpty(tmp.get(i).getFid()) || !TextUtils.isEmpty(tmp.get(i).getModelId())) {
                            //移除没权限发版的版面
                            if (responseDataStructure_map.containsKey(tmp.get(i).getFid())) {
                                //版面下没有权限模板
                                boolean flag = false;
                                List<FieldEntity> templist = responseDataStructure_map.get(tmp.get(i).getFid());
                                for (int j = 0; templist != null && j < templist.size(); j++) {
                                    // getId() must not return null here, or this line throws
                                    // NullPointerException; a match on the entry's modelId keeps
                                    // the entry.
                                    if (templist.get(j).getId().equals(tempEntity.getModelId())) {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    // Removing at i and stepping i back lets the element that
                                    // shifts into slot i be examined; for example, after removing
                                    // index 2 of 5, the old index 3 moves to 2 and is visited
                                    // next.
                                    tmp.remove(i);
                                    i--;
                                }
                            } else {
                                tmp.remove(i);
                                i--;
                            }
                        }
                    }
                }
                return tmp;

            } else { //返回Null
                removeModelItem(tmp);
                return tmp;
            }
        });






    }


    /**
     * Removes every entry that has both a fid and a modelId, whether or not it has a url, stepping
     * i back after each removal so no element is skipped.
     */
    private static void removeModelItem(List<ModelInfoEntity> tmp) {
        //移除所有模板类型
        for (int i = 0; i < tmp.size(); i++) {
            if (!TextUtils.isEmpty(tmp.get(i).getFid()) && !TextUtils.isEmpty(tmp.get(i).getModelId())) {
                tmp.remove(i);
                i--;
            }
        }
    }

    /**
     * Drops entries whose fid, modelId and url are all empty, using the same remove-and-step-back
     * pattern.
     */
    private static void removeBlankItem(List<ModelInfoEntity> tmp) {
        //去除空白项
        for (int i = 0; i < tmp.size(); i++) {
            if (TextUtils.isEmpty(tmp.get(i).getFid()) && TextUtils.isEmpty(tmp.get(i).getModelId()) && TextUtils.isEmpty(tmp.get(i).getUrl())) {
                tmp.remove(i);
                i--;
            }
        }
    }
}
