/*
 * Discovery entry stored in DISCOVERY_TABLE through DiscoveryDao. Only link_url, cityName,
 * description, type, id and name are columns. app_version, logo_url, stick, color and secondLouId
 * live in memory only, so an item loaded from the table has them at their declared defaults: ""
 * for app_version and logo_url, 0 for stick, null for color and secondLouId. getCacheTag derives a
 * key from secondLouId and id.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.database.dao.DiscoveryDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "DISCOVERY_TABLE", daoClass = DiscoveryDao.class)
public class DiscoveryItem implements Serializable {
    private String app_version = "";// 应用版本
    private String logo_url = "";// 发现应用图标
    @DatabaseField
    private String link_url = "";// 内置链接地址
    @DatabaseField
    private String cityName = "";// 城市名称
    private int stick = 0;// 是否被置顶
    @DatabaseField
    private String description = "";// 应用描述，变化时标记为新
    @DatabaseField
    private int type = 0;// 1 = 描述有更新，未点击
    @DatabaseField(id = true)
    public int id;
    @DatabaseField
    private String name; // 发现应用名称
    private String color; // "#2020FF"
    private String secondLouId;

    /**
     * ORMLite builds rows through a no-argument constructor. Package access is enough because the
     * library instantiates it reflectively.
     */
    DiscoveryItem() {
    }

    public DiscoveryItem(int id, String name, String secondLouId) {
        this.id = id;
        this.name = name;
        this.secondLouId = secondLouId;
    }

    /**
     * Returns null when secondLouId is empty by CommonUtil.isEmpty. Otherwise it concatenates
     * secondLouId and id with no separator, e.g. "ab" and 12 give "ab12". Note that "a" with 1 and
     * "" cannot collide, but "a1" with 2 and "a" with 12 both give "a12".
     */
    public String getCacheTag() {
        if (CommonUtil.isEmpty(secondLouId)) {
            return null;
        }
        return secondLouId + id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public String getSecondLouId() {
        return secondLouId;
    }

    public int getStick() {
        return stick;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads app_version; the accessor names differ from the field name.
     */
    public String getVersion() {
        return app_version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondLouId(String secondLouId) {
        this.secondLouId = secondLouId;
    }

    public void setVersion(String version) {
        this.app_version = version;
    }

}
