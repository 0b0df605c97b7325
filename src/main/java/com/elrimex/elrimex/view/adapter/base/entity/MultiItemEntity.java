package com.elrimex.elrimex.view.adapter.base.entity;

/**
 * An item of a multi-type list: its type selects the layout registered with
 * BaseMultiItemQuickAdapter.addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
