/*
 * Turns an IRequestData object into an HTTP call and its JSON reply into a response object.
 * fetchResponse resolves the URL, may AES-encrypt named fields with a key from a separate silent
 * request, collects the request's fields through DataParser, and sends them as a GET query or POST
 * form data through DomainUtil, which can try a spare domain. The body is read, passed through
 * EmojiConverter and parsed with Gson into the class that getResponseClass derives from the
 * request class. Reflective Field lookups are cached in a static map keyed by class and field
 * name.
 */
package com.elrimex.elrimex.communication;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonObject;
import com.elrimex.elrimex.common.AESUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.TestEnvironmentConfigure;
import com.elrimex.elrimex.communication.data.GetEncryptKeyRequestData;
import com.elrimex.elrimex.communication.data.GetEncryptKeyResponseData;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.JSONResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.statisticssdk.util.DomainUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class JSONAccessor extends Accessor<IRequestData, IResponseData> {
    /**
     * Keys have the form "className|fieldName".
     */
    private static final Map<String, Field> fieldCache = new ConcurrentHashMap<>();

    /**
     * Empty, so exceptions caught by execute are dropped here; ApiAccessor overrides this.
     */
    @Override
    public void onError(final Exception exception) {
    }

    public JSONAccessor(Context context) {
        super(context);
    }

    public JSONAccessor(Context context, int requestMethod) {
        super(context, requestMethod);
    }

    public JSONAccessor(Context context, int requestMethod, String _enCoded) {
        super(context, requestMethod, _enCoded);
    }

    /**
     * Returns early when no field names are given or no key comes back, leaving every field
     * unchanged. The key request runs fetchResponse again through a new silent ApiAccessor. Target
     * names are used pair by pair only when both arrays have the same length; otherwise "password"
     * writes to "passwordEncrypt".
     */
    private void addEncrypt(HttpRequestData httpRequestData, String url) {
        if (httpRequestData.getEncryptName() == null || httpRequestData.getEncryptName().length == 0) {
            return;
        }
        GetEncryptKeyRequestData encryptKeyRequestData = new GetEncryptKeyRequestData(url);
        GetEncryptKeyResponseData encryptKeyResponseData = (GetEncryptKeyResponseData) ApiAccessor.getSilenceAccessor().execute(encryptKeyRequestData);
        if (encryptKeyResponseData == null || CommonUtil.isEmpty(encryptKeyResponseData.getEncrypt_key())) {
            return;
        }
        boolean isUseEncryptResultField = httpRequestData.getEncryptTargetName() != null &&
                httpRequestData.getEncryptName().length == httpRequestData.getEncryptTargetName().length;
        for (int i = 0; i < httpRequestData.getEncryptName().length; i++) {
            String encryptFieldName = httpRequestData.getEncryptName()[i];
            String encryptResultFieldName = isUseEncryptResultField ? httpRequestData.getEncryptTargetName()[i] : encryptFieldName.concat("Encrypt");
            try {
                Field encryptField = getCachedField(httpRequestData.getClass(), encryptFieldName);
                Field encryptResultField = getCachedField(httpRequestData.getClass(), encryptResultFieldName);
                encryptField.setAccessible(true);
                encryptResultField.setAccessible(true);
                // A non-String source field throws ClassCastException, which is logged, and the
                // loop moves on to the next name.
                String value = AESUtil.encrypt((String) encryptField.get(httpRequestData), encryptKeyResponseData.getEncrypt_key());
                // The source is blanked only when encryption produced a non-empty result, so a
                // failed encryption leaves the plain value in place.
                if (CommonUtil.isNotEmpty(value)) {
                    encryptResultField.set(httpRequestData, value);
                    encryptField.set(httpRequestData, "");
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    /**
     * getDeclaredField looks only at the class itself, not its superclasses; NoSuchFieldException
     * is caught by addEncrypt's handler.
     */
    private Field getCachedField(Class<?> clazz, String fieldName) throws NoSuchFieldException {
        String cacheKey = new StringBuilder(clazz.getName())
                .append("|")
                .append(fieldName)
                .toString();
        Field field = fieldCache.get(cacheKey);
        if (null != field) {
            return field;
        }
        field = clazz.getDeclaredField(fieldName);
        fieldCache.put(cacheKey, field);
        return field;
    }

    /**
     * Null fields are skipped; a List adds one pair per element. Values are URL-encoded as UTF-8.
     */
    private HttpURLConnection httpGet(String urls,
                                      List<Field> fields, HttpRequestData jsonRequest,
                                      String uaString, String host) throws Exception {
        StringBuilder params = new StringBuilder();
        for (Field field : fields) {
            field.setAccessible(true);
            if (null != field.get(jsonRequest) && !(field.get(jsonRequest) instanceof List)) {
                String value = String.valueOf(field.get(jsonRequest));
                params.append('&');
                params.append(field.getName());
                params.append('=');
                params.append(URLEncoder.encode(value, "UTF-8"));
            } else if (null != field.get(jsonRequest) && field.get(jsonRequest) instanceof List) {
                List<?> list = (List<?>) field.get(jsonRequest);
                for (Object temp : list) {
                    // Gson serialises a String element with JSON quotes, unlike httpPost, which
                    // sends String elements as they are.
                    String value = GsonUtil.getGson().toJson(temp);
                    params.append('&');
                    params.append(field.getName());
                    params.append('=');
                    params.append(URLEncoder.encode(value, "UTF-8"));
                }
            }
        }
        // The leading '&' becomes '?', e.g. "&a=1&b=x" becomes "?a=1&b=x".
        if (params.length() > 0) {
            params.replace(0, 1, "?");
            urls = urls + params.toString();
        }

        LoggerUtil.infoRequest(urls);

        HttpGetUtil httpUtil = new HttpGetUtil(urls, jsonRequest, uaString, host);
        return httpUtil.send();
    }

    /**
     * The JsonObject is built only for the log line; the body is what httpUtil collects. A File
     * field is sent as a file part and logged by file name; each List element becomes its own text
     * part, logged joined by commas.
     */
    private HttpURLConnection httpPost(String urls,
                                       List<Field> fields, HttpRequestData jsonRequest,
                                       String uaString, String host) throws Exception {
        HttpPostUtil httpUtil = new HttpPostUtil(urls, jsonRequest, encoding, uaString, host);
        JsonObject params = new JsonObject();
        for (Field field : fields) {
            field.setAccessible(true);
            if (null == field.get(jsonRequest)) {
                continue;
            }
            if (field.getType() == File.class) {
                File file = (File) field.get(jsonRequest);
                httpUtil.addFileParameter(field.getName(), file);
                params.addProperty(field.getName(), file.getName());
            } else if (null != field.get(jsonRequest) && !(field.get(jsonRequest) instanceof List)) {
                String value = String.valueOf(field.get(jsonRequest));
                httpUtil.addTextParameter(field.getName(), value);
                params.addProperty(field.getName(), value);
            } else if (null != field.get(jsonRequest) && field.get(jsonRequest) instanceof List) {
                List<?> list = (List<?>) field.get(jsonRequest);
                StringBuilder listStr = new StringBuilder();
                for (Object temp : list) {
                    String value = (temp instanceof String) ? temp.toString() : GsonUtil.getGson().toJson(temp);
                    httpUtil.addTextParameter(field.getName(), value);
                    if (listStr.length() > 0) {
                        listStr.append(",");
                    }
                    listStr.append(value);
                }
                params.addProperty(field.getName(), listStr.toString());
            }
        }
        LoggerUtil.infoRequest("POST form-data URL: " + urls + " params: " + params.toString());
        return httpUtil.send();
    }

    public IResponseData fetchResponse(IRequestData request) throws Exception {
        HttpRequestData httpRequestData = (HttpRequestData) request;
        String url = resolveUrl(request, "https://");
        addEncrypt(httpRequestData, url);
        List<Field> fields = DataParser.getFields(httpRequestData.getClass(),
                HttpRequestData.class);
        // User agent is the common agent, "/CS_Android_Client/", the device model, the OS release
        // and the app version name.
        String uaString = CommonUtil.getAgent() + "/CS_Android_Client/" + Build.MODEL + " " + Build.VERSION.RELEASE + " " + AppContent.getVersionName();
        String testUrl = TestEnvironmentConfigure.changeURlToTest(url);
        DomainUtil<HttpURLConnection> domainUtil = new DomainUtil<>(testUrl);
        // Both senders get DomainUtil's original host together with whichever URL DomainUtil
        // supplies; a null connection becomes a SocketException.
        HttpURLConnection conn = domainUtil.useSpareDomain(newUrl -> {
            if (requestMethod == METHOD_POST) {
                return httpPost(newUrl, fields, httpRequestData, uaString, domainUtil.getOriginalHost());
            } else {
                return httpGet(newUrl, fields, httpRequestData, uaString, domainUtil.getOriginalHost());
            }
        });
        if (conn == null) {
            throw new SocketException();
        }
        // readResponse closes the streams and disconnects conn, so conn must not be used
        // afterwards.
        String responseData = HttpStreamUtil.readResponse(conn, stopped);
        responseData = EmojiConverter.String2EMoji(responseData, context);
        // An empty body is treated like a network failure, so ApiAccessor shows the network-error
        // toast.
        if (!CommonUtil.isNotEmpty(responseData)) {
            throw new SocketException();
        }
        Class<?> responseClass = getResponseClass(request.getClass());
        IResponseData response = null;
        // A parse failure is only logged; unless returnAllData is set, the caller then gets null.
        try {
            response = (IResponseData) GsonUtil.getGson().fromJson(responseData, responseClass);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        // Stores the raw body with setAllData; if parsing failed, an empty instance is built with
        // the no-argument constructor so the raw text still reaches the caller.
        if (httpRequestData.isReturnAllData()) {
            if (response == null) {
                response = (IResponseData) responseClass.newInstance();
            }
            ((JSONResponseData) response).setAllData(responseData);
        }
        // Checked only after all the work is done, so a stopped accessor gets null even when the
        // request completed.
        if (stopped) {
            return null;
        }
        return (stopped == true) ? null : response;
    }

    @Override
    public void stop() {
        super.stop();
    }
}
