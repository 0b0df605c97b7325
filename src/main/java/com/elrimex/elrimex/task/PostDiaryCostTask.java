/*
 * Submits one diary cost entry. It copies ids and shop data into a request, encodes the goods
 * name, price and rate as a field string, and passes the response to an optional callback.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DiaryCostSubmitRequestData;
import com.elrimex.elrimex.communication.data.DiaryCostSubmitResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.DiaryCostEntity;

public class PostDiaryCostTask extends AsyncTask<Object, Void, DiaryCostSubmitResponseData> {

    private final TaskCallBack callBack;
    private final DiaryCostEntity diaryCostEntity;
    private int parentCategoryId;
    private int modelId;
    private long tid;
    private String pid;

    /**
     * diaryCostEntity is dereferenced in doInBackground, so it must not be null.
     */
    public PostDiaryCostTask(int parentCategoryId, int modelId, long tid, String pid, DiaryCostEntity diaryCostEntity,
                             TaskCallBack callBack) {
        this.parentCategoryId = parentCategoryId;
        this.modelId = modelId;
        this.tid = tid;
        this.pid = pid;
        this.diaryCostEntity = diaryCostEntity;
        this.callBack = callBack;
    }

    @Override
    public DiaryCostSubmitResponseData doInBackground(Object... params) {
        ApiAccessor accessor = new ApiAccessor(App.instance);
        // This default message is set on the accessor before the request runs.
        accessor.setDefaultMessage("啊哟，提交失败了...");
        DiaryCostSubmitRequestData diaryCostSubmitRequestData = new DiaryCostSubmitRequestData();
        diaryCostSubmitRequestData.setCategoryParentId(parentCategoryId);
        diaryCostSubmitRequestData.setModelId(modelId);
        diaryCostSubmitRequestData.setTid(tid);
        diaryCostSubmitRequestData.setPid(pid);
        diaryCostSubmitRequestData.setShopName(diaryCostEntity.getShop_name());
        // An empty or null shop id is left off the request, but the shop name is always sent.
        if (!TextUtils.isEmpty(diaryCostEntity.getShop_id())) {
            diaryCostSubmitRequestData.setShopId(diaryCostEntity.getShop_id());
        }
        // Only a positive entity id is sent as the inventory data id.
        if (diaryCostEntity.getId() > 0) {
            diaryCostSubmitRequestData.setInventoryDataId(diaryCostEntity.getId());
        }

        StringBuilder fieldDataStrBuilder = new StringBuilder();
        // Parent category 1 uses field ids 17, 11 and 12, and every other value uses 1, 3 and 4.
        // Pairs are written as "id,value" and joined with "|". For example, name Sofa, price 1200
        // and rate 5 under category 1 give "17,Sofa|11,1200|12,5".
        if (parentCategoryId == 1) {
            fieldDataStrBuilder.append("17,");
            fieldDataStrBuilder.append(diaryCostEntity.getGoods_name());
            fieldDataStrBuilder.append("|11,");
            fieldDataStrBuilder.append(diaryCostEntity.getPrice());
            fieldDataStrBuilder.append("|12,");
            fieldDataStrBuilder.append(diaryCostEntity.getRate());
        } else {
            fieldDataStrBuilder.append("1,");
            fieldDataStrBuilder.append(diaryCostEntity.getGoods_name());
            fieldDataStrBuilder.append("|3,");
            fieldDataStrBuilder.append(diaryCostEntity.getPrice());
            fieldDataStrBuilder.append("|4,");
            fieldDataStrBuilder.append(diaryCostEntity.getRate());
        }
        // Values are appended as is, so a name containing "," or "|" ends up inside the
        // separators.
        diaryCostSubmitRequestData.setFieldDataStr(fieldDataStrBuilder.toString());
        return (DiaryCostSubmitResponseData) accessor.execute(diaryCostSubmitRequestData);
    }

    @Override
    public void onPostExecute(DiaryCostSubmitResponseData responseData) {
        // The callback gets the response even when it is null.
        if (callBack != null) {
            callBack.onTaskDataCallback(responseData);
        }
    }
}
