package com.elrimex.elrimex.view.mention;

import android.text.Editable;
import android.text.NoCopySpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.List;

/**
 * Editable.Factory that puts the given watcher spans (e.g. SpanChangedWatcher) over the whole
 * text of every editable it makes, so they follow the text the user types.
 */
public class SpXEditableFactory extends Editable.Factory {

    private final List<NoCopySpan> spans;

    public SpXEditableFactory(List<NoCopySpan> spans) {
        this.spans = spans;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        if (spans != null) {
            for (NoCopySpan span : spans) {
                builder.setSpan(span, 0, source.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE | Spanned.SPAN_PRIORITY);
            }
        }
        return builder;
    }
}
