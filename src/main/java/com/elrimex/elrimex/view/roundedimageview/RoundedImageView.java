/*
 * Clips the image drawing to an oval or rounded rectangle the size of the view, then strokes an
 * optional border inside the same shape. The constructor scans layout attributes by name rather
 * than through a styleable array. It parses literal dimensions and colours itself and resolves "@"
 * resource ids through resources. With no corner radius and no riv_oval, the view becomes an oval.
 * The setters change the shape at run time and invalidate.
 */
package com.elrimex.elrimex.view.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn with rounded corners, or as an oval, with an optional border. The layout
 * attributes riv_corner_radius, riv_oval, riv_border_width and riv_border_color are read by name;
 * without them the image is drawn as a circle (the avatar use of this view).
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * -1 means no radius was given; onDraw clamps it to 0, giving square corners.
     */
    private float cornerRadius = -1f;
    private boolean isOval;
    private float borderWidth;
    private int borderColor = Color.TRANSPARENT;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set by any riv_corner_radius, even one that parses to 0, which keeps the view from
        // falling back to an oval.
        boolean anyRadius = false;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if (name == null || value == null) continue;
                switch (name) {
                    case "riv_corner_radius":
                        cornerRadius = parseDimension(value);
                        anyRadius = true;
                        break;
                    case "riv_oval":
                        isOval = Boolean.parseBoolean(value);
                        break;
                    case "riv_border_width":
                        borderWidth = parseDimension(value);
                        break;
                    case "riv_border_color":
                        try {
                            // An "@" value is parsed as a colour resource id; anything else goes
                            // to Color.parseColor, which reads forms such as #RRGGBB or #AARRGGBB.
                            borderColor = value.startsWith("@") ? getResources().getColor(Integer.parseInt(value.substring(1)))
                                    : Color.parseColor(value);
                        } catch (RuntimeException ignored) {
                            // a colour the parser does not read leaves the border transparent
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // With neither a radius nor riv_oval true, the image is drawn as an oval, a circle in a
        // square view.
        if (!anyRadius && !isOval) isOval = true;
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private float parseDimension(String value) {
        try {
            if (value.startsWith("@")) {
                return getResources().getDimension(Integer.parseInt(value.substring(1)));
            }
            // The trailing letters are the unit; e.g. "8dp" becomes 16 px at density 2, "10sp"
            // follows the font scale, and "5px" or a bare "5" stays 5 px.
            float number = Float.parseFloat(value.replaceAll("[a-z]+$", ""));
            int unit = value.endsWith("dip") || value.endsWith("dp") ? TypedValue.COMPLEX_UNIT_DIP
                    : value.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX;
            return TypedValue.applyDimension(unit, number, getResources().getDisplayMetrics());
        } catch (RuntimeException e) {
            // Any failure, such as a NumberFormatException or a resource that is not found, gives
            // 0: square corners or no border.
            return 0f;
        }
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // Setting a radius switches the shape away from oval.
        isOval = false;
        invalidate();
    }

    public void setOval(boolean oval) {
        isOval = oval;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (isOval) {
            clipPath.addOval(rect, Path.Direction.CW);
        } else {
            float r = Math.max(0f, cornerRadius);
            clipPath.addRoundRect(rect, r, r, Path.Direction.CW);
        }
        // Only the image drawing is clipped; the save is restored before the border is drawn.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // The border needs both a positive width and a colour that is not fully transparent.
        if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            float inset = borderWidth / 2f;
            // A stroke is centred on its path, so a half-width inset keeps it inside the view;
            // e.g. a 4 px border on a 100 px view covers 0–4 and 96–100.
            rect.inset(inset, inset);
            if (isOval) {
                canvas.drawOval(rect, borderPaint);
            } else {
                // The radius shrinks by the same inset so the border follows the clipped corner;
                // e.g. radius 10, inset 2 gives 8.
                float r = Math.max(0f, cornerRadius - inset);
                canvas.drawRoundRect(rect, r, r, borderPaint);
            }
        }
    }
}
