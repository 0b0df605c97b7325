/*
 * Callback that receives whether the dismissed dialog finished successfully.
 */
package com.elrimex.elrimex.util.automaticSorting;

/**
 * 封装dismiss回调
 */

public interface OnDismissListener {
    void onDismiss(boolean isSuccess);
}
