/*
 * Bundles a list of HomeInterValEntity with one chosen entity and an int position, all set
 * together by the constructor and replaceable by setters. Nothing ties the three together: the
 * position is not checked against the list bounds, and the entity need not be the one at that
 * position. Being Serializable, the bundle can be written with Java serialization.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;
import java.util.List;

public class HomeIntervalAll implements Serializable {

    private List<HomeInterValEntity> interval_list;
    private int positon;
    private HomeInterValEntity nowEntity;

    public HomeIntervalAll(int positon, HomeInterValEntity entity, List<HomeInterValEntity> list) {
        this.positon = positon;
        this.nowEntity = entity;
        this.interval_list = list;
    }

    public List<HomeInterValEntity> getInterval_list() {
        return interval_list;
    }

    public HomeInterValEntity getNowEntity() {
        return nowEntity;
    }

    public int getPositon() {
        return positon;
    }

    public void setInterval_list(List<HomeInterValEntity> interval_list) {
        this.interval_list = interval_list;
    }

    public void setNowEntity(HomeInterValEntity nowEntity) {
        this.nowEntity = nowEntity;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }
}
