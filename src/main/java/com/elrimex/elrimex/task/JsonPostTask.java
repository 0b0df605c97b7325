package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a ready-made JSON request ({"requestClass": ..., "requestType": ..., ...}) as the body of
 * one POST to the forum's JSON gateway, in the background. The answer is not read by the caller;
 * the task reports only whether the server accepted it (HTTP 2xx). The host goes through
 * ServerAddress like every other request.
 */
public class JsonPostTask extends AsyncTask<Void, Void, Boolean> {
    static final String URL = "https://www.forum.example/api/json";

    private final String json;

    public JsonPostTask(String json) {
        this.json = json;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (json == null) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            String url = ServerAddress.redirect(URL);
            LoggerUtil.infoRequest("POST json URL: " + url + " body: " + json);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            LoggerUtil.error(e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
