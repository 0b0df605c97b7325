/*
 * Supplies emoticon tables, shows them in a paged grid, and turns emoticon codes inside text into
 * inline images. getFaceMap builds the code-to-drawable list for one face type. The adapter binds
 * a single page of that list and offsets each cell by the page number. replaceExpression scans
 * text with a regex, looks each hit up in the type 0 table, and attaches a scaled ImageSpan from
 * getImageSpan. getItemCount counts cells by face type while convert indexes into the data list,
 * so both are expected to describe the same table.
 */
package com.elrimex.elrimex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.PatternString;
import com.elrimex.elrimex.databinding.FaceBinding;
import com.elrimex.elrimex.kotlin.model.Expression;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情
 */
public class ExpressionAdapter extends SimpleItemAdapter<Expression> {

    /**
     * Binding of the cell bound most recently; convert reassigns it on every bind, so it is not
     * tied to one row.
     */
    private FaceBinding mBinding;
    /**
     * Zero-based page this adapter shows; it picks both the page size and the offset into
     * faceList.
     */
    private int currentPage;
    /**
     * Face table selector, 0 or 1 as in getFaceMap, passed on to Constant.getPerPageCount.
     */
    private int mFaceType;
    /**
     * The full table for all pages, not only this page; convert reaches the right entry by adding
     * the page offset.
     */
    private List<Expression> faceList;

    /**
     * Keeps the whole list and the page number, so adapters for different pages can share one
     * list.
     */
    public ExpressionAdapter(List<Expression> data, int currentPage, int faceType) {
        super(R.layout.face, data);
        this.currentPage = currentPage;
        mFaceType = faceType;
        faceList = data;
    }
    /**
     * Builds a fresh list on each call: type 0 gives 38 bracketed codes, type 1 gives 81
     * "[ej=...]" codes, and any other value gives an empty list. List order, not the number in a
     * drawable name, sets the grid position; for example expression_26 sits at index 20, before
     * expression_21. Codes must match what PatternString.EXPRESSION finds for replaceExpression to
     * turn them into images.
     */
    public static List<Expression> getFaceMap(int mFaceType) {
        List<Expression> list = new ArrayList<>();
        if (mFaceType == 0) {
            list.add(new Expression("[/11微笑]", R.drawable.expression_1_show));
            list.add(new Expression("[/11害羞]", R.drawable.expression_2_show));
            list.add(new Expression("[/11尴尬]", R.drawable.expression_3_show));
            list.add(new Expression("[/11大哭]", R.drawable.expression_4_show));
            list.add(new Expression("[/11酷]", R.drawable.expression_5_show));
            list.add(new Expression("[/11偷笑]", R.drawable.expression_6_show));
            list.add(new Expression("[/11亲亲]", R.drawable.expression_7_show));
            list.add(new Expression("[/11捂脸]", R.drawable.expression_8_show));
            list.add(new Expression("[/11色色]", R.drawable.expression_9_show));
            list.add(new Expression("[/11可怜]", R.drawable.expression_10_show));
            list.add(new Expression("[/11鼓掌]", R.drawable.expression_11_show));
            list.add(new Expression("[/11发火]", R.drawable.expression_12_show));
            list.add(new Expression("[/11困]", R.drawable.expression_13_show));
            list.add(new Expression("[/11叹气]", R.drawable.expression_14_show));
            list.add(new Expression("[/11发呆]", R.drawable.expression_15_show));
            list.add(new Expression("[/11吃瓜]", R.drawable.expression_16_show));
            list.add(new Expression("[/11笑哭]", R.drawable.expression_17_show));
            list.add(new Expression("[/11泪崩]", R.drawable.expression_18_show));
            list.add(new Expression("[/11暗中观察]", R.drawable.expression_19_show));
            list.add(new Expression("[/11坏笑]", R.drawable.expression_20_show));
            list.add(new Expression("[/11震惊]", R.drawable.expression_26_show));
            list.add(new Expression("[/11疑问]", R.drawable.expression_21_show));
            list.add(new Expression("[/11拜拜]", R.drawable.expression_22_show));
            list.add(new Expression("[/11欢呼]", R.drawable.expression_23_show));
            list.add(new Expression("[/11抠鼻]", R.drawable.expression_24_show));
            list.add(new Expression("[/11白眼]", R.drawable.expression_25_show));
            list.add(new Expression("[/11大笑]", R.drawable.expression_27_show));
            list.add(new Expression("[/11石化]", R.drawable.expression_28_show));
            list.add(new Expression("[/11点赞]", R.drawable.expression_29_show));
            list.add(new Expression("[/11吓]", R.drawable.expression_30_show));
            list.add(new Expression("[/11大叫]", R.drawable.expression_31_show));
            list.add(new Expression("[/11龇牙]", R.drawable.expression_32_show));
            list.add(new Expression("[/11好的]", R.drawable.expression_33_show));
            list.add(new Expression("[/11狗头]", R.drawable.expression_34_show));
            list.add(new Expression("[/11爱心]", R.drawable.expression_35_show));
            list.add(new Expression("[/11心碎]", R.drawable.expression_36_show));
            list.add(new Expression("[/11玫瑰]", R.drawable.expression_37_show));
            list.add(new Expression("[/11胜利]", R.drawable.expression_38_show));
        } else if(mFaceType == 1) {
            // Type 1 codes serve the grid only; replaceExpression looks up the type 0 table alone,
            // so it never turns these into images.
            list.add(new Expression("[ej=1F604]", R.drawable.ej_1f604));
            list.add(new Expression("[ej=1F623]", R.drawable.ej_1f623));
            list.add(new Expression("[ej=1F60D]", R.drawable.ej_1f60d));
            list.add(new Expression("[ej=1F633]", R.drawable.ej_1f633));
            list.add(new Expression("[ej=1F60E]", R.drawable.ej_1f60e));
            list.add(new Expression("[ej=1F62D]", R.drawable.ej_1f62d));
            list.add(new Expression("[ej=1F60A]", R.drawable.ej_1f60a));
            list.add(new Expression("[ej=1F634]", R.drawable.ej_1f634));
            list.add(new Expression("[ej=1F644]", R.drawable.ej_1f644));
            list.add(new Expression("[ej=1F62A]", R.drawable.ej_1f62a));
            list.add(new Expression("[ej=1F621]", R.drawable.ej_1f621));
            list.add(new Expression("[ej=1F602]", R.drawable.ej_1f602));
            list.add(new Expression("[ej=1F625]", R.drawable.ej_1f625));
            list.add(new Expression("[ej=1F612]", R.drawable.ej_1f612));
            list.add(new Expression("[ej=1F60F]", R.drawable.ej_1f60f));
            list.add(new Expression("[ej=1F61A]", R.drawable.ej_1f61a));
            list.add(new Expression("[ej=1F605]", R.drawable.ej_1f605));
            list.add(new Expression("[ej=1F614]", R.drawable.ej_1f614));
            list.add(new Expression("[ej=1F601]", R.drawable.ej_1f601));
            list.add(new Expression("[ej=1F61D]", R.drawable.ej_1f61d));
            list.add(new Expression("[ej=1F642]", R.drawable.ej_1f642));
            list.add(new Expression("[ej=1F61C]", R.drawable.ej_1f61c));
            list.add(new Expression("[ej=263A]", R.drawable.ej_263a));
            list.add(new Expression("[ej=1F620]", R.drawable.ej_1f620));
            list.add(new Expression("[ej=1F613]", R.drawable.ej_1f613));
            list.add(new Expression("[ej=1F62C]", R.drawable.ej_1f62c));
            list.add(new Expression("[ej=1F641]", R.drawable.ej_1f641));
            list.add(new Expression("[ej=1F624]", R.drawable.ej_1f624));
            list.add(new Expression("[ej=1F47F]", R.drawable.ej_1f47f));
            list.add(new Expression("[ej=1F480]", R.drawable.ej_1f480));
            list.add(new Expression("[ej=1F910]", R.drawable.ej_1f910));
            list.add(new Expression("[ej=1F60B]", R.drawable.ej_1f60b));
            list.add(new Expression("[ej=1F637]", R.drawable.ej_1f637));
            list.add(new Expression("[ej=1F914]", R.drawable.ej_1f914));
            list.add(new Expression("[ej=1F631]", R.drawable.ej_1f631));
            list.add(new Expression("[ej=1F917]", R.drawable.ej_1f917));
            list.add(new Expression("[ej=1F618]", R.drawable.ej_1f618));
            list.add(new Expression("[ej=1F635]", R.drawable.ej_1f635));
            list.add(new Expression("[ej=1F52A]", R.drawable.ej_1f52a));
            list.add(new Expression("[ej=1F349]", R.drawable.ej_1f349));
            list.add(new Expression("[ej=1F37A]", R.drawable.ej_1f37a));
            list.add(new Expression("[ej=1F437]", R.drawable.ej_1f437));
            list.add(new Expression("[ej=1F339]", R.drawable.ej_1f339));
            list.add(new Expression("[ej=1F444]", R.drawable.ej_1f444));
            list.add(new Expression("[ej=2764]", R.drawable.ej_2764));
            list.add(new Expression("[ej=1F494]", R.drawable.ej_1f494));
            list.add(new Expression("[ej=1F382]", R.drawable.ej_1f382));
            list.add(new Expression("[ej=1F4A3]", R.drawable.ej_1f4a3));
            list.add(new Expression("[ej=1F4A9]", R.drawable.ej_1f4a9));
            list.add(new Expression("[ej=1F31E]", R.drawable.ej_1f31e));
            list.add(new Expression("[ej=1F44C]", R.drawable.ej_1f44c));
            list.add(new Expression("[ej=1F44D]", R.drawable.ej_1f44d));
            list.add(new Expression("[ej=1F44E]", R.drawable.ej_1f44e));
            list.add(new Expression("[ej=261D]", R.drawable.ej_261d));
            list.add(new Expression("[ej=270C]", R.drawable.ej_270c));
            list.add(new Expression("[ej=1F44B]", R.drawable.ej_1f44b));
            list.add(new Expression("[ej=270B]", R.drawable.ej_270b));
            list.add(new Expression("[ej=1F64C]", R.drawable.ej_1f64c));
            list.add(new Expression("[ej=1F44F]", R.drawable.ej_1f44f));
            list.add(new Expression("[ej=270A]", R.drawable.ej_270a));
            list.add(new Expression("[ej=1F446]", R.drawable.ej_1f446));
            list.add(new Expression("[ej=1F449]", R.drawable.ej_1f449));
            list.add(new Expression("[ej=1F436]", R.drawable.ej_1f436));
            list.add(new Expression("[ej=1F431]", R.drawable.ej_1f431));
            list.add(new Expression("[ej=1F42E]", R.drawable.ej_1f42e));
            list.add(new Expression("[ej=1F439]", R.drawable.ej_1f439));
            list.add(new Expression("[ej=1F63C]", R.drawable.ej_1f63c));
            list.add(new Expression("[ej=1F640]", R.drawable.ej_1f640));
            list.add(new Expression("[ej=1F648]", R.drawable.ej_1f648));
            list.add(new Expression("[ej=1F649]", R.drawable.ej_1f649));
            list.add(new Expression("[ej=1F64A]", R.drawable.ej_1f64a));
            list.add(new Expression("[ej=1F645]", R.drawable.ej_1f645));
            list.add(new Expression("[ej=1F64B]", R.drawable.ej_1f64b));
            list.add(new Expression("[ej=1F47B]", R.drawable.ej_1f47b));
            list.add(new Expression("[ej=1F47D]", R.drawable.ej_1f47d));
            list.add(new Expression("[ej=1F402]", R.drawable.ej_1f402));
            list.add(new Expression("[ej=1F64F]", R.drawable.ej_1f64f));
            list.add(new Expression("[ej=1F4AA]", R.drawable.ej_1f4aa));
            list.add(new Expression("[ej=1F389]", R.drawable.ej_1f389));
            list.add(new Expression("[ej=1F381]", R.drawable.ej_1f381));
            list.add(new Expression("[ej=1F48A]", R.drawable.ej_1f48a));
        }

        return list;
    }


    /**
     * Decodes the drawable and rescales it to a square of dp2px(20) pixels on each side, whatever
     * the source aspect ratio. Returns null when decoding fails so callers can skip the span.
     */
    public static ImageSpan getImageSpan(Context context, int drawableRes) {
        //解析表情
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                drawableRes);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // Both sides use the same target, so a non-square source is stretched. Example: if
            // dp2px(20) gives 60 and the source is 120x90, the scales are 0.5 and about 0.667, and
            // the result is 60x60.
            final int w = DensityUtil.dp2px(20);
            final int h = DensityUtil.dp2px(20);

            float scaleWidth = (float) w / width;
            float scaleHeight = (float) h / height;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // createBitmap with the matrix and filtering on makes the scaled copy; the span is
            // built from this copy, not from the decoded original.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    matrix, true);

            return new ImageSpan(context, newBitmap);
        }

        return null;
    }
    /**
     * 替换表情
     */
    public static SpannableStringBuilder replaceExpression(Context context, String text) {
        // Wraps the string in a new builder so spans can be attached to it.
        return replaceExpression(context, new SpannableStringBuilder(text));
    }

    /**
     * Marks every regex match that equals a type 0 code with an ImageSpan covering the match, then
     * mutates and returns the same builder. The code text stays in the builder; only its display
     * changes. Matches with no table entry, or whose drawable fails to decode, stay plain text.
     */
    public static SpannableStringBuilder replaceExpression(Context context,
                                                           SpannableStringBuilder ssb) {
        // A new table is built on every call, each match is scanned linearly against it, and each
        // hit decodes a bitmap again, so cost grows with both text length and match count.
        List<Expression> expressionList = getFaceMap(0);
        Matcher matcher = Pattern.compile(PatternString.EXPRESSION).matcher(ssb);
        while (matcher.find()) {
            String matcherString = matcher.group();
            for(int i = 0; i < expressionList.size(); i++) {
                Expression expression = expressionList.get(i);
                if(TextUtils.equals(matcherString, expression.getName())) {
                    ImageSpan imageSpan = getImageSpan(context, expression.getId());
                    if(imageSpan != null) {
                        // INCLUSIVE_EXCLUSIVE means text inserted at the match start joins the
                        // span and text inserted at its end does not. The break stops the scan
                        // once a code has received a span.
                        ssb.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
        }
        return ssb;
    }


    /**
     * Page size comes from Constant.getPerPageCount for this page and type, not from the list
     * size, so cells can outnumber the remaining items; convert handles those cells.
     */
    @Override
    public int getItemCount() {
        return Constant.getPerPageCount(currentPage, mFaceType);//每页数量
    }

    @Override
    public void convert(ModelViewHolder helper, Expression item) {
        super.convert(helper, item);
        mBinding = (FaceBinding) helper.getBinding();

        // Converts a cell position into a table index: the position plus getDividerSizeCount()
        // times the page. Example: if that count is 20, cell 3 on page 1 reads index 23.
        int id = helper.getLayoutPosition() + Constant.getDividerSizeCount() * currentPage;

        // Cells past the end of the table get no image set here.
        if (faceList.size() <= id) {
            return;
        }
        int faceId = faceList.get(id).getId();
        mBinding.faceIv.setImageResource(faceId);
    }
}
