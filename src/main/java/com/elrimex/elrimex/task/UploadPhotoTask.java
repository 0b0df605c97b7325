package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoRequestData;
import com.elrimex.elrimex.kotlin.App;

import java.io.File;

/**
 * Uploads a picture file with the given file type ("thread" for covers). The callback gets the
 * UpdateUserInfoResponseData, whose file holds the aid and URL, or null when the upload failed.
 */
public class UploadPhotoTask extends AsyncTask<Object, Void, IResponseData> {

    private final File file;
    private final String fileType;
    private final ResultCallback callback;

    public UploadPhotoTask(File file, String fileType, ResultCallback callback) {
        this.file = file;
        this.fileType = fileType;
        this.callback = callback;
    }

    @Override
    protected IResponseData doInBackground(Object... params) {
        UpdateUserInfoRequestData request = new UpdateUserInfoRequestData();
        request.setFile(file);
        request.setFileType(fileType);
        return new ApiAccessor(App.instance).execute(request);
    }

    @Override
    protected void onPostExecute(IResponseData response) {
        if (callback != null) callback.onResult(response);
    }
}
