/*
 * Builds a row of count TextView boxes under a transparent, cursorless EditText that covers the
 * whole view, so typing goes to the EditText and the boxes only mirror its text. Every text change
 * runs showCode, which puts one character into each box and moves the selected background to the
 * next empty box. The EditText's length filter caps the text at count characters, which is what
 * lets isFinish compare lengths alone.
 */
package com.elrimex.elrimex.view.verification;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;

/**
 * Verification code entry: a row of boxes, one per digit (verify_count), filled from a hidden
 * EditText (editText) that takes the typing. getContent gives the code, isFinish says whether
 * every box is filled.
 */
public class VerificationCodeView extends FrameLayout {

    public final EditText editText;
    private final LinearLayout boxes;
    private final int count;
    private final Drawable backgroundNormal;
    private final Drawable backgroundSelected;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.verify_EditText);
        // At least one box, so the row, the length filter and the count - 1 in showCode always
        // have a positive size; an attribute of 0 or -3 gives 1 box.
        count = Math.max(1, ta.getInteger(R.styleable.verify_EditText_verify_count, 4));
        int inputType = ta.getInt(R.styleable.verify_EditText_verify_inputType, InputType.TYPE_CLASS_NUMBER);
        int boxWidth = ta.getDimensionPixelSize(R.styleable.verify_EditText_verify_width, dp(40));
        int boxHeight = ta.getDimensionPixelSize(R.styleable.verify_EditText_verify_height, dp(40));
        int margin = ta.getDimensionPixelSize(R.styleable.verify_EditText_verify_margin, dp(10));
        // Read as pixels and applied below with COMPLEX_UNIT_PX, so a value given in sp is scaled
        // only once.
        float textSize = ta.getDimension(R.styleable.verify_EditText_verify_textSize, sp(20));
        int textColor = ta.getColor(R.styleable.verify_EditText_verify_textColor, Color.BLACK);
        boolean password = ta.getBoolean(R.styleable.verify_EditText_verify_password, false);
        // Either drawable is null when its attribute is absent; showCode then leaves that box
        // background as it is.
        backgroundNormal = ta.getDrawable(R.styleable.verify_EditText_verify_background_normal);
        backgroundSelected = ta.getDrawable(R.styleable.verify_EditText_verify_background_selected);
        ta.recycle();

        boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < count; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(textColor);
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (password) box.setTransformationMethod(PasswordTransformationMethod.getInstance());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxWidth, boxHeight);
            // Margin only before the second and later boxes, so the row is count*boxWidth +
            // (count-1)*margin wide, e.g. 4*40dp + 3*10dp = 190dp with the defaults.
            if (i > 0) lp.leftMargin = margin;
            boxes.addView(box, lp);
        }
        // The boxes are added before the EditText, so the EditText lies on top and takes the
        // touches.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setCursorVisible(false);
        // With no background, no cursor and transparent text, the EditText draws nothing visible;
        // only the boxes show the characters.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setInputType(inputType);
        // No input past count characters is accepted, so getContent is never longer than count and
        // showCode needs no truncation.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so the boxes follow backspace as well
                // as typing.
                showCode();
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Sets the box backgrounds before any typing; with empty text box 0 is the selected one.
        showCode();
    }

    private int dp(float value) {
        // The cast drops fractional pixels, e.g. 40dp at density 1.5 gives exactly 60, at 1.33
        // gives 53.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private void showCode() {
        String code = getContent();
        for (int i = 0; i < count; i++) {
            TextView box = (TextView) boxes.getChildAt(i);
            box.setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // The selected box is the next one to fill, min(length, count-1): with count 4, ""
            // selects box 0, "12" selects box 2, and a full "1234" keeps box 3 selected instead of
            // pointing past the row. With no backgroundSelected every box uses backgroundNormal.
            Drawable background = i == Math.min(code.length(), count - 1) && backgroundSelected != null
                    ? backgroundSelected : backgroundNormal;
            // Each box gets its own mutated copy from the ConstantState so the boxes do not share
            // one drawable's state; a drawable without a ConstantState is set as is.
            if (background != null) box.setBackground(background.getConstantState() != null
                    ? background.getConstantState().newDrawable().mutate() : background);
        }
    }

    public String getContent() {
        // A null text reads as "", so callers never get null.
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public boolean isFinish() {
        // True only at exactly count characters; with count 4, "123" gives false and "1234" true.
        return getContent().length() == count;
    }

    @Override
    public void clearFocus() {
        // The typing happens in the EditText child, so its focus is cleared explicitly as well.
        super.clearFocus();
        editText.clearFocus();
    }
}
