package com.elrimex.elrimex.view;

/**
 * Told by the waterfall list when it is pulled down and released to reload (onRefresh), when it
 * reaches its end and wants the next page (onLoadMore), and when it is scrolled back to its top
 * (onback).
 */
public interface AbOnListViewListener {

    void onRefresh();

    void onLoadMore();

    void onback();
}
