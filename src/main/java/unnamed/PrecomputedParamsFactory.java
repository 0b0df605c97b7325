/*
 * Starts a PrecomputedText.Params builder from the given TextPaint; further options can be set
 * before build().
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedParamsFactory {
    public static PrecomputedText.Params.Builder createBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
