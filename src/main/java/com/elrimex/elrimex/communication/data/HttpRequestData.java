package com.elrimex.elrimex.communication.data;

/**
 * Bookkeeping of one HTTP request: where it goes and how. JSONAccessor sends as parameters only the
 * fields declared below this class (DataParser.getFields stops here), so none of these travel.
 */
public class HttpRequestData implements IRequestData {

    private String requestUrl;

    /**
     * City whose host replaces "#dynamic" in the URL; the request's cityName when empty.
     */
    private String dominCity;

    private int connectTimeout = 15 * 1000;

    private int readTimeout = 15 * 1000;

    /**
     * A failed preload shows no error toast.
     */
    private boolean preLoad;

    /**
     * Keeps the raw body in JSONResponseData.allData.
     */
    private boolean returnAllData;

    /**
     * Fields to AES-encrypt before sending, into encryptTargetName or "&lt;name&gt;Encrypt".
     */
    private String[] encryptName;

    private String[] encryptTargetName;

    /**
     * JSON object of extra parameters for OpenJSONAccessor.
     */
    private String openRequestParameters;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getDominCity() {
        return dominCity;
    }

    public void setDominCity(String dominCity) {
        this.dominCity = dominCity;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public boolean isPreLoad() {
        return preLoad;
    }

    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }

    public boolean isReturnAllData() {
        return returnAllData;
    }

    public void setReturnAllData(boolean returnAllData) {
        this.returnAllData = returnAllData;
    }

    public String[] getEncryptName() {
        return encryptName;
    }

    public void setEncryptName(String... encryptName) {
        this.encryptName = encryptName;
    }

    public String[] getEncryptTargetName() {
        return encryptTargetName;
    }

    public void setEncryptTargetName(String... encryptTargetName) {
        this.encryptTargetName = encryptTargetName;
    }

    public String getOpenRequestParameters() {
        return openRequestParameters;
    }

    public void setOpenRequestParameters(String openRequestParameters) {
        this.openRequestParameters = openRequestParameters;
    }
}
