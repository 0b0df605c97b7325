/*
 * One row of ALBUM_LIST_TABLE kept on the device through ORMLite, where each field marked
 * DatabaseField becomes a column of the same name. Every column besides the generated Id is a
 * string, even ids, times and flags. The table names AlbumListDao as its DAO, and the class is
 * also Serializable, so a row can be passed on as one object.
 */
package com.elrimex.elrimex.communication.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.AlbumListDao;

import java.io.Serializable;

/**
 * daoClass makes ORMLite build an AlbumListDao for this table instead of its plain default DAO.
 */
@DatabaseTable(tableName = "ALBUM_LIST_TABLE", daoClass = AlbumListDao.class)
public class AlbumList implements Serializable {
    /**
     * The database assigns Id when a row is first created; a new object holds 0 until then, and
     * the class has no getter or setter for it.
     */
    @DatabaseField(generatedId = true)
    private long Id;
    @DatabaseField
    private String cname;
    @DatabaseField
    private String createdAt;
    @DatabaseField
    private String fid;
    @DatabaseField
    private String subject;
    /**
     * tid, like fid and bid, is stored as text, so matching rows on it compares strings, not
     * numbers.
     */
    @DatabaseField
    private String tid;
    @DatabaseField
    private String updatetime;
    /**
     * flag has a setter but no getter here, so through this class its value can only be written.
     */
    @DatabaseField
    private String flag;
    @DatabaseField
    private String bid;
    @DatabaseField
    private String content;
    @DatabaseField
    private String domain;
    @DatabaseField
    private String isFlea;
    @DatabaseField
    private String photo_url;
    @DatabaseField
    private String stagename;
    @DatabaseField
    private String stick;
    @DatabaseField
    private String threadType;
    @DatabaseField
    private String webUrl;

    /**
     * ORMLite creates objects through this no-argument constructor before it fills their fields
     * from a row, so it has to stay.
     */
    public AlbumList() {
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getIsFlea() {
        return isFlea;
    }

    public void setIsFlea(String isFlea) {
        this.isFlea = isFlea;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getStagename() {
        return stagename;
    }

    public void setStagename(String stagename) {
        this.stagename = stagename;
    }

    public String getStick() {
        return stick;
    }

    public void setStick(String stick) {
        this.stick = stick;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
