/*
 * Keeps IntegratedSpan text atomic while attached to a Spannable, acting only on span changes;
 * additions and removals are ignored. When a selection endpoint moves into a span, it snaps to the
 * nearer edge of that span and the other endpoint is kept. When a Mention or LinkMention span
 * shrinks below its full length, the span is removed and its remaining characters are deleted, so
 * a partly erased mention disappears whole.
 */
package com.elrimex.elrimex.view.mention;

import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;

/**
 * 监听span变化：光标避开整体span，span被破坏时删除其整段文本
 */

public class SpanChangedWatcher implements SpanWatcher {

    public SpanChangedWatcher() {
    }

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {

        /*
         * 选区端点落入span内时，移动到离它较近的span一端
         * */
        if (what == Selection.SELECTION_END && oend == nstart) {
        } else if (what == Selection.SELECTION_END && oend != nstart) {
            IntegratedSpan[] segs = text.getSpans(nstart, nend, IntegratedSpan.class);
            if (segs != null && segs.length > 0) {
                IntegratedSpan seg = segs[0];
                int endPosition = text.getSpanEnd(seg);
                int startPosition = text.getSpanStart(seg);
                int curSelection = 0;
                // Ties go to the end. With a span over 3–8 and an endpoint landing at 5, the end
                // is 3 away and the start is 2 away, so it snaps to 3.
                if (Math.abs(nstart - endPosition) <= Math.abs(nstart - startPosition)) {
                    curSelection = endPosition;
                } else {
                    curSelection = startPosition;
                }
                // Only the end moves; the current selection start is read back and kept.
                Selection.setSelection(text, Selection.getSelectionStart(text), curSelection);
            }
        }
        if (what == Selection.SELECTION_START && oend == nstart) {
        } else if (what == Selection.SELECTION_START && oend != nstart) {
            IntegratedSpan[] segs = text.getSpans(nstart, nend, IntegratedSpan.class);
            if (segs != null && segs.length > 0) {
                IntegratedSpan seg = segs[0];
                int endPosition = text.getSpanEnd(seg);
                int startPosition = text.getSpanStart(seg);
                int curSelection = 0;
                if (Math.abs(nstart - endPosition) <= Math.abs(nstart - startPosition)) {
                    curSelection = endPosition;
                } else {
                    curSelection = startPosition;
                }

                Selection.setSelection(text, curSelection, Selection.getSelectionEnd(text));
            }
        }


        /*
         * Mention被部分删除时，移除span并删除剩余文本
         * */
        Mention mention = null;
        if (what instanceof Mention && text instanceof Editable && nstart >= 0 && nend >= 0) {
            Mention[] ims = text.getSpans(nstart, nend, Mention.class);
            for (Mention im : ims) {
                if (im != null && im.getSpanLenght() > nend - nstart) {
                    mention = im;
                    text.removeSpan(im);
                    break;
                }
            }
        }
        // The span is removed before the leftover text is replaced with nothing, so this deletion
        // is not reported again for that span.
        if (mention != null) {
            ((Editable) text).replace(nstart, nend, "");
        }

        /*
         * 链接被部分删除时，同样移除span并删除剩余文本
         * */
        LinkMention mention2 = null;
        // The same handling for LinkMention, using its own getSpanLenght.
        if (what instanceof LinkMention && text instanceof Editable && nstart >= 0 && nend >= 0) {
            LinkMention[] ims = text.getSpans(nstart, nend, LinkMention.class);
            for (LinkMention im : ims) {
                if (im != null && im.getSpanLenght() > nend - nstart) {
                    mention2 = im;
                    text.removeSpan(im);
                    break;
                }
            }
        }
        if (mention2 != null) {
            ((Editable) text).replace(nstart, nend, "");
        }
    }
}
