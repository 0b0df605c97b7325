/*
 * Lets the user paint mosaic strokes over the image this view shows, and can export the result as
 * a bitmap. Each image set on the view is shrunk to two tiny patterns: one 20 px wide and one 50
 * px wide. onLayout then stretches both patterns, without filtering, over the image's on-screen
 * rectangle, so each source pixel becomes a hard-edged block. Touch events record strokes as
 * DrawPath entries. onDraw and getImageBitmap draw each stroke on its own layer and fill it with
 * one pattern through SRC_IN. undo, clear and the listener work on that shared stroke list.
 */
package com.elrimex.elrimex.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.elrimex.elrimex.util.LoggerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

@SuppressLint("ClickableViewAccessibility")
public class MosaicView extends AppCompatImageView {

    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 记录路径
     */
    private ArrayList<DrawPath> mPaths;
    /**
     * Pattern
     */
    private Bitmap mMosaicBmp;
    /**
     * Pattern used by strokes drawn while mosaicType is 2; built from a 50 px wide copy, so its
     * blocks come out finer than those of mMosaicBmp.
     */
    private Bitmap mMosaicBmp2;
    /**
     * 两个 Bitmap 相交模式
     */
    private PorterDuffXfermode mDuffXfermode;
    /**
     * 最终导出的 Bitmap 的宽高ration
     * <p>
     * 因为需要对图片做一次缩放变化所以需要想知道他是如何变化的，故记录变宽高化缩比例
     */
    private float mScale;

    /**
     * Last point added to the current stroke, used to measure how far a drag has moved.
     */
    private float tempX;
    private float tempY;
    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a stroke.
     */
    private long time;
    /**
     * Pattern widths in pixels before onLayout stretches them; the height scales by the same
     * ratio.
     */
    private final float mTargetWidth = 20;
    private final float mTargetWidth2 = 50;

    /**
     * Area the image covers in view coordinates; strokes are clipped to it and patterns are drawn
     * from its top-left corner.
     */
    private RectF mBitmapRectF;
    /**
     * 记录最后操作的路径
     */
    private DrawPath mLastPath;
    private MosaicListener listener;
    /**
     * Starts false, so touches pass to ImageView until mosaicEnable(true) is called.
     */
    private boolean isEnable = false;
    /**
     * 1 makes new strokes use mMosaicBmp; setMosaicType stores any other value as 2, which selects
     * mMosaicBmp2.
     */
    private int mosaicType = 1;

    public MosaicView(Context context) {
        super(context);
        init();
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MosaicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Export version of onDraw, used on a canvas already scaled by mScale. Returns the save count
     * of the last layer, or 0 when there are no strokes.
     */
    private int drawOnLayer(final Canvas canvas) {
        int widthSize = canvas.getWidth();
        int heightSize = canvas.getHeight();
        int saveCount = 0;
        for (DrawPath drawPath : mPaths) {
            saveCount = canvas.saveLayer(0, 0, widthSize / mScale, heightSize / mScale, null, Canvas.ALL_SAVE_FLAG);
            canvas.save();
            // Strokes hold view coordinates; shifting by the image's top-left corner puts them
            // relative to the image, and the pattern drawn at that corner lands at 0,0 of the
            // bitmap.
            canvas.translate(-mBitmapRectF.left, -mBitmapRectF.top);
            drawPath.draw(canvas);
            mPaint.setXfermode(mDuffXfermode);
            if (drawPath.isMosaic) {
                canvas.drawBitmap(mMosaicBmp, mBitmapRectF.left, mBitmapRectF.top, mPaint);
            } else {
                canvas.drawBitmap(mMosaicBmp2, mBitmapRectF.left, mBitmapRectF.top, mPaint);
            }
            mPaint.setXfermode(null);
            // Restoring to the layer's count also undoes the inner save() and translate, and
            // composites the masked pattern onto the bitmap.
            canvas.restoreToCount(saveCount);
        }
        return saveCount;
    }

    /**
     * Decodes the image in two passes over two streams: first only its bounds, then the pixels
     * with a sample size. Returns null when the bounds can't be read.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 设置成了true,不占用内存，只获取bitmap宽高
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;//设置解码器
        BitmapFactory.decodeStream(input, null, options);// 此时返回的bitmap为null
        input.close();
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // outWidth and outHeight stay -1 when the first pass can't decode the stream.
        if (imageWidth == -1 || imageHeight == -1) {
            return null;
        }
        // Landscape images are scaled against 450 px, portrait against 750 px and square against
        // 300 px. Example: 2000x1000 gives 2000 / 450 = 4.44, cut to 4. An image under its limit
        // keeps 1.
        int scale = 1;
        if (imageWidth > imageHeight && imageWidth > 450) {
            scale = (int) ((float) imageWidth / 450);
        } else if (imageWidth < imageHeight && imageHeight > 750) {
            scale = (int) ((float) imageHeight / 750);
        } else if (imageWidth == imageHeight && imageWidth > 300) {
            scale = (int) ((float) imageWidth / 300);
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The first decode consumed and closed the stream, so it is opened again for the real
        // decode.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return bitmap;

    }

    /**
     * Maps the drawable's intrinsic size through the image matrix, adding padding. Example: a
     * 1000x500 image with scale 0.6 and translation (0,150) gives (0,150,600,450).
     */
    private RectF getBitmapRect() {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        final float[] matrixValues = new float[9];
        getImageMatrix().getValues(matrixValues);
        final float scaleX = matrixValues[Matrix.MSCALE_X];
        final float scaleY = matrixValues[Matrix.MSCALE_Y];
        final float transX = matrixValues[Matrix.MTRANS_X] + getPaddingLeft();
        final float transY = matrixValues[Matrix.MTRANS_Y] + getPaddingTop();
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        final int scaledWidth = Math.round(intrinsicWidth * scaleX);
        final int scaledHeight = Math.round(intrinsicHeight * scaleY);
        final float left = Math.max(transX, 0);
        final float top = Math.max(transY, 0);
        // Clamped so the rectangle never goes past the view's edges.
        final float right = Math.min(left + scaledWidth, getWidth());
        final float bottom = Math.min(top + scaledHeight, getHeight());
        return new RectF(left, top, right, bottom);
    }

    /**
     * 将bitmap缩放
     */
    private void scaleBitmap(final Bitmap bm) {
        try {
            final int width = bm.getWidth();
            // Example: a 1000 px wide bitmap gives scale 0.02, so mMosaicBmp is 20 px wide; the
            // second copy uses 0.05 and is 50 px wide.
            final float targetScale = mTargetWidth / width;
            final Matrix matrix = new Matrix();
            matrix.postScale(targetScale, targetScale);
            mMosaicBmp = Bitmap.createBitmap(bm, 0, 0, width, bm.getHeight(), matrix, true);

            float targetScale2 = mTargetWidth2 / width;
            Matrix matrix2 = new Matrix();
            matrix2.postScale(targetScale2, targetScale2);
            mMosaicBmp2 = Bitmap.createBitmap(bm, 0, 0, width, bm.getHeight(), matrix2, true);
        } catch (Exception e) {
            // On failure both patterns are the bitmap itself; a null bitmap fails on getWidth(),
            // which leaves both patterns null.
            mMosaicBmp = bm;
            mMosaicBmp2 = bm;
            LoggerUtil.error(e);
        }
        // onLayout stretches the new patterns; an image of the same size does not relayout by itself.
        requestLayout();
    }

    /**
     * Drops every stroke; the patterns stay, so drawing can go on.
     */
    public void clear() {
        mPaths.clear();
        invalidate();
    }

    /**
     * Returns a mutable RGB_565 copy of the shown bitmap, or a blank one the size of the view,
     * with every stroke drawn in. The scale is read from mMosaicBmp, so an image must have set the
     * patterns first.
     */
    public Bitmap getImageBitmap() {
        Bitmap bm;
        if (getDrawable() instanceof BitmapDrawable) {
            bm = ((BitmapDrawable) getDrawable()).getBitmap().copy(Bitmap.Config.RGB_565, true);
        } else {
            bm = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        }
        // mMosaicBmp has been stretched to the on-screen width, so this is the bitmap-to-screen
        // ratio. Example: a 1200 px bitmap shown 600 px wide gives 2, so view coordinates are
        // doubled to reach bitmap pixels.
        mScale = 1.0f * bm.getWidth() / mMosaicBmp.getWidth();
        final Canvas canvas = new Canvas(bm);
        canvas.save();
        canvas.scale(mScale, mScale);
        drawOnLayer(canvas);
        canvas.restore();
        return bm;
    }

    public boolean hasMosaic() {

        if (mPaths.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Builds the shared paint, stroke list and transfer mode. Each constructor calls it, and other
     * methods use these fields without a null check.
     */
    public void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // No bitmap filtering, so stretched pattern pixels keep hard edges when drawn.
        mPaint.setFilterBitmap(false);
        // The brush is 50 view pixels wide, with round caps and joins.
        mPaint.setStrokeWidth(50);

        mPaths = new ArrayList<DrawPath>();
        mBitmapRectF = new RectF();

        // SRC_IN keeps the pattern only where the stroke already left pixels in the layer.
        mDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    public void mosaicEnable(boolean b) {
        this.isEnable = b;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each stroke gets its own layer: the stroke is drawn as a mask, then its pattern is drawn
        // through SRC_IN. This lets strokes with different patterns overlap without mixing.
        if (!mPaths.isEmpty()) {
            final int width = getWidth();
            final int height = getHeight();
            for (DrawPath drawPath : mPaths) {
                int saveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
                // Stroke parts outside the image area are cut off.
                canvas.clipRect(mBitmapRectF);
                drawPath.draw(canvas);
                mPaint.setXfermode(mDuffXfermode);
                if (drawPath.isMosaic) {
                    canvas.drawBitmap(mMosaicBmp, mBitmapRectF.left, mBitmapRectF.top, mPaint);
                } else {
                    canvas.drawBitmap(mMosaicBmp2, mBitmapRectF.left, mBitmapRectF.top, mPaint);
                }

                mPaint.setXfermode(null);
                canvas.restoreToCount(saveCount);
            }
        }
        if (listener != null) {
            // Called on every draw; passes true when no strokes are left.
            listener.hasMosaic(mPaths.isEmpty());
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With no drawable or no size the rect is empty: the patterns keep their size until a
        // layout gives them a rect to stretch to.
        if (mMosaicBmp != null) {
            // Both patterns are stretched from their current size to the image rectangle. Example:
            // a 20 px pattern over a 600 px wide rectangle is scaled by 30, giving 30 px blocks. A
            // later layout with the same rectangle scales by 1.
            mBitmapRectF = getBitmapRect();
            if (!mBitmapRectF.isEmpty()) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(mBitmapRectF.left, mBitmapRectF.top);
                matrix.postScale((mBitmapRectF.right - mBitmapRectF.left) / mMosaicBmp.getWidth(), (mBitmapRectF.bottom - mBitmapRectF.top) / mMosaicBmp.getHeight());
                mMosaicBmp = Bitmap.createBitmap(mMosaicBmp, 0, 0, mMosaicBmp.getWidth(), mMosaicBmp.getHeight(), matrix, false);
            }
        }
        if (mMosaicBmp2 != null) {
            mBitmapRectF = getBitmapRect();
            if (!mBitmapRectF.isEmpty()) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(mBitmapRectF.left, mBitmapRectF.top);
                matrix.postScale((mBitmapRectF.right - mBitmapRectF.left) / mMosaicBmp2.getWidth(), (mBitmapRectF.bottom - mBitmapRectF.top) / mMosaicBmp2.getHeight());
                mMosaicBmp2 = Bitmap.createBitmap(mMosaicBmp2, 0, 0, mMosaicBmp2.getWidth(), mMosaicBmp2.getHeight(), matrix, false);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Without a pattern (no image, or one that could not be decoded) a stroke has nothing to
        // reveal, so touches are not taken as strokes.
        if (!isEnable || mMosaicBmp == null) {
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke starts on each press and is added at once, so it draws before any
                // move.
                time = System.currentTimeMillis();
                mLastPath = new DrawPath();
                mLastPath.moveTo(x, y);
                // The pattern is chosen when the stroke starts; changing the type mid-stroke
                // affects only later strokes.
                mLastPath.isMosaic = mosaicType == 1;
                mPaths.add(mLastPath);
                invalidate();
                tempX = x;
                tempY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Compared with the last added point, so a slow drag adds a segment once it has
                // moved more than 5 px.
                if (Math.abs(x - tempX) > 5 || Math.abs(y - tempY) > 5) {
                    // The previous point is the control point and the new point is the end point.
                    mLastPath.quadTo(tempX, tempY, x, y);
                    invalidate();
                    tempX = x;
                    tempY = y;
                }
                if (listener != null) {
                    listener.onTouch(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // Both branches run only when a listener is set; without one the stroke stays
                    // as drawn. A release within 100 ms counts as a click, and the stroke just
                    // added is removed.
                    if ((System.currentTimeMillis() - time) <= 100) {
                        listener.onClick();
                        undo();
                    } else {
                        // Gives a stroke that never moved a tiny line, so the round cap draws a
                        // dot.
                        mLastPath.finishStroke();
                        listener.onTouch(false);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Drops the patterns, the rectangle and the strokes. Touches are then ignored until a new
     * image sets the patterns again.
     */
    public void release() {
        mBitmapRectF = null;
        mMosaicBmp = null;
        mMosaicBmp2 = null;
        mPaths.clear();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        scaleBitmap(bm);

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                scaleBitmap(((BitmapDrawable) drawable).getBitmap());
            }
        }
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        try {
            // Needs an Activity context. An exception while reading leaves the previous patterns in
            // place; an undecodable image gives no patterns.
            scaleBitmap(getBitmapFormUri((Activity) getContext(), uri));
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public void setListener(MosaicListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws, but strokes already made keep the pattern they started with.
     */
    public void setMosaicType(int type) {
        if (type == 1) {
            mosaicType = 1;
        } else {
            mosaicType = 2;
        }
        invalidate();
    }

    /**
     * Removes the most recent stroke; does nothing when there are none.
     */
    public void undo() {

        int count = mPaths.size();
        if (count > 0) {
            mPaths.remove(count - 1);
            invalidate();
        }
    }

    /**
     * onClick fires for a short tap, onTouch(true) on each move and onTouch(false) when a longer
     * stroke ends, and hasMosaic on each draw.
     */
    public interface MosaicListener {

        void onClick();

        void hasMosaic(boolean result);

        void onTouch(boolean touch);

    }

    /**
     * One stroke: its path plus the pattern it uses. It draws with the view's shared paint, so
     * stroke width and transfer mode come from the view.
     */
    public class DrawPath {

        public Path path;
        public float startX;
        public float startY;
        /**
         * Set by the first quadTo; finishStroke reads it to spot a stroke that never moved.
         */
        public boolean hasMoved;
        public boolean isMosaic = true;

        public DrawPath() {
            path = new Path();
        }

        public void draw(Canvas canvas) {
            if (path != null) {
                canvas.drawPath(path, getPaint(MosaicView.this));
            }
        }

        public void moveTo(float x, float y) {
            this.startX = x;
            this.startY = y;
            path.moveTo(x, y);
        }

        public void quadTo(float x1, float y1, float x2, float y2) {
            this.hasMoved = true;
            path.quadTo(x1, y1, x2, y2);
        }

        public void finishStroke() {
            if (!hasMoved) {
                path.lineTo(startX, startY + 0.1f);
                MosaicView.this.invalidate();
            }
        }
    }

    /**
     * Gives DrawPath the view's shared paint, whose transfer mode changes during each layer pass.
     */
    public static Paint getPaint(final MosaicView v) {
        return v.mPaint;
    }
}
