/*
 * Stage record built on BizType that also keeps the name in its own stage_name field.
 */
package com.elrimex.elrimex.model;

public class StageInfo extends BizType {

    private String stage_name;

    public StageInfo() {
    }

    public StageInfo(int id, String name) {
        super(id, name);
        // getName and setName use this field, so the name is stored here as well as passed to
        // super.
        this.stage_name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.stage_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String stage_name) {
        this.stage_name = stage_name;
    }
}
