/*
 * Groups a list of Medal objects under a type number and display name. Two static factories build
 * standalone Medal values: a placeholder marked with group_id -1 and a fixed name, and a sample
 * medal whose flags and creation time depend on its index.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.communication.data.Medal;

import java.io.Serializable;
import java.util.List;

public class MedalTypeEntity implements Serializable {
    private int type;
    private String medalTypeName;
    private List<Medal> data;

    public MedalTypeEntity(int type, String medalTypeName, List<Medal> data) {
        this.type = type;
        this.medalTypeName = medalTypeName;
        this.data = data;
    }

    /**
     * group_id -1 marks this entry as the add placeholder rather than a real medal group.
     */
    public static Medal createAddMedalType() {
        Medal medalType = new Medal();
        medalType.setGroup_id(-1);
        medalType.setName("待添加");
        return medalType;
    }

    /**
     * Builds a sample awarded medal. i=19 sets is_new, 18 sets wearing, and 17 sets growing.
     * created_at is i*10000 ms before now, so i=3 gives 30 seconds ago, and higher i gives older
     * times. name gets i appended, group_id is i, and both icon fields get fixed URLs.
     */
    public static Medal createTestMedalType(int i) {
        Medal medalType = new Medal();
        if (i == 19) {
            medalType.setIs_new(true);
        }
        if (i == 18) {
            medalType.setWearing(true);
        }
        if (i == 17) {
            medalType.setGrowing(true);
        }
        medalType.setAwarded(true);
        medalType.setName("我是勋章厉害" + i);
        medalType.setCreated_at(DateUtil.createTimeStr(System.currentTimeMillis() - i * 10000));
        medalType.setGroup_id(i);
        medalType.setIcon_url("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1581573334126&di=0b81f46975bb67975a4318675174f47c&imgtype=0&src=http%3A%2F%2Fimg3.artron.net%2Fauction%2Fold%2Fart8732%2Fd%2Fart87323503.jpg");
        medalType.setColor_icon_url("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1581573420871&di=202266297bec75fb6d5fa2c6b567be2a&imgtype=0&src=http%3A%2F%2Fpic.baike.soso.com%2Fp%2F20110414%2F20110414141515-1948612447.jpg");
        return medalType;
    }

    public List<Medal> getData() {
        return data;
    }

    public String getMedalTypeName() {
        return medalTypeName;
    }

    public int getType() {
        return type;
    }

    public void setData(List<Medal> data) {
        this.data = data;
    }

    public void setMedalTypeName(String medalTypeName) {
        this.medalTypeName = medalTypeName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
