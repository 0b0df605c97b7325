/*
 * Builds the request that publishes a structured thread or edits an existing one. The constructor
 * derives both the thread id string and the endpoint from one number. Forum id, model id, file
 * list, field and fieldJson are then set through setters.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class PublishModelThreadRequestData extends JSONRequestData {
    private String tid;
    private String fid;
    private String modelId;

    private List<String> file;

    private String field;

    private String fieldJson;

    public PublishModelThreadRequestData(long tid) {
        // Non-positive ids become null: tid 42 gives "42" and the edit URL, while 0 or -1 give
        // null and the publish URL.
        this.tid = tid > 0 ? String.valueOf(tid) : null;
        // an existing thread id means edit, otherwise publish
        setRequestUrl(tid > 0 ? "#dynamic/api/structure/editThread" : "#dynamic/api/structure/publishThread");
    }

    public String getFid() {
        return fid;
    }

    public String getField() {
        return field;
    }

    public String getFieldJson() {
        return fieldJson;
    }

    public List<String> getFile() {
        return file;
    }

    public String getModelId() {
        return modelId;
    }

    public String getTid() {
        return tid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setFieldJson(String fieldJson) {
        this.fieldJson = fieldJson;
    }

    public void setFile(List<String> file) {
        this.file = file;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * Changes only the id; the request URL stays as the constructor chose it.
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

}
