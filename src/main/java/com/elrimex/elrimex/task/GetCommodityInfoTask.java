/*
 * Fetches the commodity categories and their goods with the silent accessor on the io scheduler,
 * removes categories that have no goods, and emits the response.
 */
package com.elrimex.elrimex.task;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetCommodityInfoRequestData;
import com.elrimex.elrimex.communication.data.GetCommodityInfoResponseData;
import com.elrimex.elrimex.model.GoodsInfo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class GetCommodityInfoTask {
    public Single<GetCommodityInfoResponseData> getData() {
        return Single.create(new SingleOnSubscribe<GetCommodityInfoResponseData>(){

            @Override
            public void subscribe( SingleEmitter<GetCommodityInfoResponseData> emitter) throws Exception {
                GetCommodityInfoResponseData getCommodityInfoResponseData = (GetCommodityInfoResponseData) ApiAccessor.getSilenceAccessor().execute(new GetCommodityInfoRequestData());
                // Pruning happens only when both the category list and the goods map are
                // non-empty. Otherwise the response is emitted as received.
                if (getCommodityInfoResponseData != null && getCommodityInfoResponseData.getCategories() != null && !getCommodityInfoResponseData.getCategories().isEmpty() && getCommodityInfoResponseData.getCommodities() != null && !getCommodityInfoResponseData.getCommodities().isEmpty()) {
                    HashMap<String, ArrayList<GoodsInfo>> commodities = getCommodityInfoResponseData.getCommodities();
                    Iterator<String> it = getCommodityInfoResponseData.getCategories().iterator();
                    // Drop categories that have no goods left
                    while (it.hasNext()) {
                        String str = it.next();
                        ArrayList<GoodsInfo> arrayList = commodities.get(str);
                        // Null goods are removed first, so a category holding only nulls counts as
                        // empty. Example: a category mapped to [null] is dropped from both the map
                        // and the category list.
                        if (arrayList != null) {
                            arrayList.removeAll(Collections.singleton(null));
                        }
                        if (arrayList == null || arrayList.isEmpty()) {
                            commodities.remove(str);
                            // Removing through the iterator keeps the loop valid while the
                            // category list shrinks. Map keys that are not listed as categories
                            // are left alone.
                            it.remove();
                        }
                    }
                }
                // A null response reaches onSuccess, which RxJava 2 turns into an error for
                // subscribers.
                emitter.onSuccess(getCommodityInfoResponseData);
            }
        }).subscribeOn(Schedulers.io());
    }
}
