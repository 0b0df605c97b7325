/*
 * Contract for a dialog that can be scheduled: show and dismiss listeners, a check for whether it
 * may be shown, and dismissal with a success result.
 */
package com.elrimex.elrimex.util.automaticSorting;

public interface Dialog {

    void setOnShowListener(OnShowListener listener);

    void setOnDismissListener(OnDismissListener listener);

    //是否可以展示
    boolean isCanShow();

    void show();

    //回调告知结果
    void dismiss(boolean isSuccess);
}
