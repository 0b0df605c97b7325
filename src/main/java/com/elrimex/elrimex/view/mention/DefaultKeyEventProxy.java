/*
 * Makes the left and right arrow keys step over a whole IntegratedSpan in an Editable instead of
 * one character at a time. On key down it looks for a span touching the selection end: for left,
 * one ending there; for right, one starting there. A plain caret jumps to the span's far edge.
 * With Shift held or a selection already open, the selection start stays put and only the end
 * moves. Returns true when it moved the cursor, and false for other keys or when no span edge
 * matches.
 */
package com.elrimex.elrimex.view.mention;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

/**
 * 方向键左右移动光标时整体跳过Mention
 */

public class DefaultKeyEventProxy implements KeyEventProxy{

    @Override
    public boolean onKeyEvent(KeyEvent event, Editable text) {
        if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()&& event.getAction()==KeyEvent.ACTION_DOWN){
            int selectionStart= Selection.getSelectionStart(text);
            int selectionEnd= Selection.getSelectionEnd(text);
            // A zero-length query returns spans touching selectionEnd, so the loop below keeps
            // only the one whose end matches.
            IntegratedSpan[] spans=text.getSpans(selectionEnd,selectionEnd,IntegratedSpan.class);
            if (spans!=null&&spans.length>0){
                for (IntegratedSpan span:spans
                        ) {
                    int spanEnd=text.getSpanEnd(span);
                    if (spanEnd==selectionEnd){
                        // The cursor is just after a span, so it jumps over the whole span to its
                        // start. When extending a selection, the selection start stays anchored.
                        if (selectionStart==selectionEnd&&!event.isShiftPressed()){
                            Selection.setSelection(text,text.getSpanStart(span));
                        }else {
                            Selection.setSelection(text,selectionStart,text.getSpanStart(span));
                        }
                        return true;
                    }
                }
            }
        }

        if (KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()&& event.getAction()==KeyEvent.ACTION_DOWN){
            int selectionStart= Selection.getSelectionStart(text);
            int selectionEnd= Selection.getSelectionEnd(text);
            IntegratedSpan[] spans=text.getSpans(selectionEnd,selectionEnd,IntegratedSpan.class);
            if (spans!=null&&spans.length>0){
                for (IntegratedSpan span:spans
                     ) {
                    int spanStart=text.getSpanStart(span);
                    int spanEnd=text.getSpanEnd(span);
                    // Example: in "hi @bob " with a span over 3–8 and the caret at 3, the right
                    // arrow puts the caret at 8.
                    if (spanStart==selectionEnd){
                        if (selectionStart==selectionEnd&&!event.isShiftPressed()){
                            Selection.setSelection(text,spanEnd);
                        }else {
                            Selection.setSelection(text,selectionStart,spanEnd);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
