/*
 * Callback with no arguments, run when a dialog is shown.
 */
package com.elrimex.elrimex.util.automaticSorting;

/**
 * 封装show回调
 */

public interface OnShowListener {
    void onShow();
}
