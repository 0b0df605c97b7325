package com.elrimex.elrimex.communication.data;

/**
 * Lets the web page's JavaScript bridge change the hosting screen's own views.
 */
public interface InteractionToUI {

    /**
     * Shows or hides the dot on the title bar's "more" button.
     */
    void isShowRightDot(boolean isShowRightDot);
}
