/*
 * Single-method contract through which a fragment takes part in back-press handling.
 */
package com.elrimex.elrimex.view.backHandler;

public interface FragmentBackHandler {
    /**
     * Fragment的返回事件处理逻辑
     */
    boolean onBackPressed();
}
