/*
 * Uploads a file in 1 MiB pieces, each sent as Base64 in the same reused request. It runs once per
 * instance and keeps the chunk index, file_id and error count in fields. For board uploads it
 * first fetches a watermark URL and position. The loop moves to the next chunk on each accepted
 * reply, stores the server's file_id, and returns the reply that carries a file.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetPicWaterMarkRequestData;
import com.elrimex.elrimex.communication.data.GetPicWaterMarkResponseData;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;

public class PatchFileUploadTask extends AsyncTask<Object, Void, UploadImageResponseData> {

    private final long fid;
    private final String cityName;
    private final int chunkSize = 1024;
    private final TaskCallBack mCallBack;
    private final boolean isGroupThread;
    private final File file;
    private final int MAX_allow_ERROR_COUNT = 3;
    private final int chunks;
    /**
     * The index is 1-based, so chunk n reads bytes from (n-1)*1048576.
     */
    private int chunk = 1; // from 1 to chunks
    private String fileBase64 = "";
    private String file_id = "";
    private String waterUrl;
    private String waterPosition;
    /**
     * This counts failures across the whole upload, not per chunk. Three failures at any points
     * end it.
     */
    private int apiErrorCount;
    private int isShort = 0;

    public PatchFileUploadTask(String oriPath, long fid, String cityName, TaskCallBack<UploadImageResponseData> callBack) {
        this.fid = fid;
        this.cityName = cityName;
        mCallBack = callBack;
        isGroupThread = CommonUtil.isBoard(this.fid);
        file = new File(oriPath);
        // 每块1MB
        if (file.length() % (1024 * 1024) == 0) {
            chunks = (int) (file.length() / (1024 * 1024));
        } else {
            chunks = (int) (file.length() / (1024 * 1024)) + 1;
        }
    }

    /**
     * The setter returns this so it can be chained. It must be called before execute, because
     * isShort is read in doInBackground.
     */
    public PatchFileUploadTask setShort(int isShort) {
        this.isShort = isShort;
        return this;
    }

    private UploadImageResponseData doUploadChunkRequest(File fileToUpload,
                                                         UploadImageRequestData uploadRequestData) {
        // The same request object is reused, so the chunk number, content and file_id are all
        // overwritten on each call.
        uploadRequestData.setChunk(chunk);
        // 获取基于Base64的字符串数据
        byte[] datas = FileUtil.getBlock((chunk - 1) * (1024 * 1024), fileToUpload, 1024 * 1024);
        try {
            fileBase64 = FileUtil.encodeBase64File(datas);
        } catch (Exception e2) {
            LoggerUtil.error(e2);
        }
        uploadRequestData.setFcontent(fileBase64);
        // The first chunk goes without a file_id, and later chunks send the one the server
        // returned.
        if (!TextUtils.isEmpty(file_id)) {
            uploadRequestData.setFile_id(file_id);
        }
        final ApiAccessor transmitAccessor = new ApiAccessor(App.instance, 1);
        transmitAccessor.setShowSuccessMessage(false);
        transmitAccessor.setShowExceptionMessage(false);
        transmitAccessor.setShowSystemError(false);
        UploadImageResponseData uploadImageResponseData = null;
        uploadImageResponseData = (UploadImageResponseData) transmitAccessor
                .execute(uploadRequestData);
        return uploadImageResponseData;

    }

    @Override
    public UploadImageResponseData doInBackground(Object... params) {
        // Only board uploads fetch a watermark. A null reply leaves the URL and position null.
        if (isGroupThread) {
            Accessor accessorWC = ApiAccessor.getSilenceAccessor();
            GetPicWaterMarkRequestData getPicWaterMarkRequestData = new GetPicWaterMarkRequestData();
            getPicWaterMarkRequestData.setBid(fid);
            GetPicWaterMarkResponseData waterMarkResponseData =
                    (GetPicWaterMarkResponseData) accessorWC
                            .execute(getPicWaterMarkRequestData);
            if (waterMarkResponseData != null) {
                waterUrl = waterMarkResponseData.getPicUrl();
                waterPosition = waterMarkResponseData.getPosition();
                if (CommonUtil.isNotEmpty(waterPosition)) {
                    // 取去掉空白后的最后一个字符
                    waterPosition = waterPosition.trim();
                    if (!waterPosition.isEmpty()) {
                        // Only the last non-blank character is kept. For example, "ab " becomes
                        // "b".
                        waterPosition = waterPosition.substring(waterPosition.length() - 1);
                    }
                }
            }
        }
        UploadImageRequestData uploadImageRequestData = new UploadImageRequestData();
        if (isGroupThread) {
            uploadImageRequestData.setWaterUrl(waterUrl);
            uploadImageRequestData.setWaterPosition(waterPosition);
        } else {
            // A non-board upload sends fid only when it is not 0.
            if (fid != 0) {
                uploadImageRequestData.setFid(String.valueOf(fid));
            }
        }
        uploadImageRequestData.setIsShort(isShort);
        uploadImageRequestData.setChunk(true);
        uploadImageRequestData.setDominCity(cityName);
        uploadImageRequestData.setChunks(chunks);
        // 文件名随便写个
        uploadImageRequestData.setFile_name("test.txt");
        UploadImageResponseData chunkR;
        while (chunk <= chunks && apiErrorCount < MAX_allow_ERROR_COUNT) {
            // A reply whose getError() is -1 counts as accepted. A null reply or any other code
            // counts as an error, and the same chunk number is retried.
            if ((chunkR = doUploadChunkRequest(file, uploadImageRequestData)) != null && chunkR.getError() == -1) {
                if (chunkR.getChunk() != null) {
                    // The file_id is taken once, from the first accepted chunk.
                    if (TextUtils.isEmpty(file_id)) {
                        file_id = chunkR.getChunk().getFile_id();
                    }
                    chunk++;
                } else if (chunkR.getFile() != null) {
                    // The reply with file data ends the upload and is what reaches the callback.
                    return chunkR;
                }
            } else {
                apiErrorCount++;
            }
        }
        // This is reached after three errors, or when the chunks run out without a file reply.
        return null;
    }

    @Override
    public void onPostExecute(UploadImageResponseData result) {
        if (mCallBack != null) {
            mCallBack.onTaskDataCallback(result);
        }
    }
}
