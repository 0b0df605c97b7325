/*
 * Serializable holder for one stage: its id, name and the DiaryCostEntity items belonging to it.
 * inventory_list stays null until set. Serializing succeeds only if that list and its elements are
 * serializable too.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.DiaryCostEntity;

import java.io.Serializable;
import java.util.List;

public class DiaryPostExtendInfoEntity implements Serializable {
    private int stage_id;

    private String stage_name;

    private List<DiaryCostEntity> inventory_list;

    public List<DiaryCostEntity> getInventory_list() {
        return inventory_list;
    }

    public int getStage_id() {
        return stage_id;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setInventory_list(List<DiaryCostEntity> inventory_list) {
        this.inventory_list = inventory_list;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }
}
