/*
 * Toggle button that can be blocked: while canClick is false, a click records a statistics event
 * and opens settings through FirstDialogUtil instead of toggling.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.util.FirstDialogUtil;

public class ChatToggleButton extends AppCompatToggleButton {

    private boolean canClick = true;

    public ChatToggleButton(@NonNull Context context) {
        super(context);
    }

    public ChatToggleButton(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatToggleButton(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // Returning true marks the click handled without calling super, so the checked state does
        // not change and no click listener runs.
        if (!canClick) {
            CommonUtil.setStatistics("100004-third");
            FirstDialogUtil.goToSetting(getContext());
            return true;
        } else {
            return super.performClick();
        }
    }

    /**
     * Clicks are allowed by default; passing false diverts them to the settings path above.
     */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
