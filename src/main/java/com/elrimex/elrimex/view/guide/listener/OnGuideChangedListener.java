package com.elrimex.elrimex.view.guide.listener;

import com.elrimex.elrimex.view.guide.core.Controller;

/** Told when a guide layer is shown and when it is removed. */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
