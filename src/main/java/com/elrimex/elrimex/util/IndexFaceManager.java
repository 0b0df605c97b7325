package com.elrimex.elrimex.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.AnimatedGifDrawable;
import com.elrimex.elrimex.view.AnimatedImageSpan;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情管理
 */
public class IndexFaceManager {
    private static IndexFaceManager instance = null;
    /**
     * The match is non-greedy and allows no whitespace, so "[a] [b]" gives two matches and "[a b]"
     * gives none.
     */
    public Pattern EMOTION_URL = Pattern.compile("\\[(\\S+?)\\]");

    private Map<String, Integer> mFaceMap;//rawEmotionString - drawable id

    private IndexFaceManager() {
        initFaceMap();
    }

    /**
     * The instance is created lazily, without locking.
     */
    public static IndexFaceManager getInstance() {
        if (instance == null)
            instance = new IndexFaceManager();
        return instance;
    }


    private void initFaceMap() {
        mFaceMap = new LinkedHashMap<>();

        // Keys include the brackets, so a whole regex match can be looked up directly.
        mFaceMap.put("[pk]", R.drawable.pk);
        mFaceMap.put("[vote]", R.drawable.vote);
        mFaceMap.put("[ding]", R.drawable.zhiding);
    }

    /**
     * 将普通string转为 SpannableString
     *
     * @param emotionString 传入参数
     */
    public SpannableString convertNormalStringToSpannableString(String emotionString, final TextView textView) {
        SpannableString value = SpannableString.valueOf(emotionString);

        Matcher localMatcher = EMOTION_URL.matcher(value);

        while (localMatcher.find()) {
            String emotionTag = localMatcher.group(0);
            int k = localMatcher.start();                //start index
            int m = localMatcher.end();                  //end index

            // The match length includes the brackets, so only tags of up to 7 characters pass. For
            // example, "[vote]" is 6.
            if (m - k < 8) {                             //过滤长度大于7的
                int face = getFaceId(emotionTag);
                if (-1 != face) {
                    WeakReference<AnimatedImageSpan> weakReference = new WeakReference<>(new AnimatedImageSpan(new AnimatedGifDrawable(textView.getContext(), textView.getContext().getResources().openRawResource(face),
                            new AnimatedGifDrawable.UpdateListener() {
                                @Override
                                public void update() {
                                    // Each GIF frame update redraws the TextView. postInvalidate
                                    // may be called from any thread.
                                    textView.postInvalidate();
                                }
                            })));
                    value.setSpan(weakReference.get(), k, m, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }

        return value;

    }

    /**
     * 根据识别的表情取出资源
     *
     * @param faceStr 识别的表情
     * @return 表情资源
     */
    public int getFaceId(String faceStr) {
        if (mFaceMap.containsKey(faceStr)) {
            return mFaceMap.get(faceStr);
        }
        // -1 means the tag has no face image, and the matched text stays as plain text.
        return -1;
    }

}
