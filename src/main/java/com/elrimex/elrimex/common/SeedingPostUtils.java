/*
 * Static helpers for the post editor. They turn editor text that holds Mention and LinkMention
 * spans into tagged strings for sending, and turn tagged text or saved drafts back into spans.
 * Drafts are read from ThreadEditDraftDao and parsed from JSON with Gson. The same class
 * compresses pictures into temp folders, reads files in blocks, builds coloured hint texts and
 * decides once per day whether to show the decoration dialog. Span offsets taken by getLinkData
 * are the ones initDraftLink later replaces, so the editor text must be restored first and
 * unchanged between the two.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.fragment.DecorationDialog;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.AddLinkModel;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.PostThreadData;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.model.TopicPostData;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.mention.IntegratedSpan;
import com.elrimex.elrimex.view.mention.LinkMention;
import com.elrimex.elrimex.view.mention.Mention;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;

/**
 * Keeps no instance state; its shared state lives in the AppPath folders, the draft database and
 * SpUtil keys.
 */
public class SeedingPostUtils {

    public static final String AT_REGEX = "@[^@]+((@\\|)+[^@]*)?\u2005";
    /**
     * Lazily matches one "[ej=...]" emoji token, so getPostLength can drop each token before
     * counting.
     */
    public static final String EMOJI_REGEX = "\\[ej=.*?]";

    /**
     * 是否可以滑动
     *
     * @param editText    文本编辑框
     */
    public static boolean canVerticalScroll(EditText editText) {
        // True when the content is scrolled off the top or not yet at the bottom. With content
        // height 500 and visible height 300 the difference is 200, so scrollY 0 gives 0 < 199 and
        // returns true; content shorter than the view gives a negative difference and returns
        // false.
        int scrollY = editText.getScrollY();//滚动的距离
        int scrollRange = editText.getLayout().getHeight();//控件内容的总高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();//控件实际显示的高度
        int scrollDifference = scrollRange - scrollExtent;//控件内容总高度与实际显示高度的差值
        // Content exactly as tall as the visible area cannot move either way.
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    public static String compressPic(String path, Context context) {
        if (TextUtils.isEmpty(path))
            return path;

        // GIFs are passed through unchanged so they are not re-encoded; the suffix check covers
        // only all-lower and all-upper case.
        if (path.endsWith("gif") || path.endsWith("GIF")) {
            // 不压缩GIF
            return path;
        }
        String tempPath = path;
        int angle = CommonUtil.getAngle(path);
        // The millisecond timestamp names the output, so two calls within the same millisecond
        // write the same file.
        String fileName = new Date().getTime() + ".jpg";
        // Output goes into the POST_PICTURE_TEMP folder that createPath makes.
        File dir = new File(AppPath.POST_PICTURE_TEMP, fileName);
        try {
            ImageUtils.createImageThumbnail(context, path, dir.getPath(), 1280, 50, angle);
            tempPath = dir.toString();
        } catch (IOException e) {
            // On failure the original path is returned, so callers always get a usable path, just
            // not always a compressed one.
            LoggerUtil.error(e);
        }
        return tempPath;
    }

    /**
     * Creates the four picture folders if missing; mkdirs also creates any missing parents, and
     * its result is not checked.
     */
    public static void createPath() {
        File fileX = new File(AppPath.POST_PICTURE_TEMP);
        File fileY = new File(AppPath.REPLY_PICTURE_TEMP);
        File fileZ = new File(AppPath.SMALL_PICTURE_TEMP);
        if (!fileX.exists()) {
            fileX.mkdirs();
        }

        if (!fileY.exists()) {
            fileY.mkdirs();
        }

        if (!fileZ.exists()) {
            fileZ.mkdirs();
        }
        File fileV = new File(AppPath.PICTURE_PATH);
        if (!fileV.exists()) {
            fileV.mkdirs();
        }
    }

    /**
     * 字节数据转化为字符串
     *
     * @param b 待转换的字节数据
     * @return 转化后的字符串
     * @throws Exception 转化异常
     */
    public static String encodeBase64File(byte[] b) throws Exception {
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Keeps only items whose type is 0, in their original order; a null or empty input gives a new
     * empty list, never null.
     */
    public static ArrayList<SeedingAddItem> filter(ArrayList<SeedingAddItem> imgList) {
        if (imgList != null && imgList.size() > 0) {
            ArrayList<SeedingAddItem> list = new ArrayList<SeedingAddItem>();
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).getType() == 0) {
                    list.add(imgList.get(i));
                }
            }
            return list;
        } else {
            return new ArrayList<SeedingAddItem>();
        }
    }

    public static Spanned getAddTitle(Context context) {
        String color = "<font color=" + context.getResources().getColor(R.color.bg_main) + ">" + "+ " + "</font>";
        String text = "<font color=" + context.getResources().getColor(R.color.color_text) + ">" + "标题" + "</font>";
        return Html.fromHtml(color + text);
    }

    /**
     * Gathers the user data of every Mention span in the text. The result goes through
     * removeDuplicteUsers, so it is sorted by user name and holds each name once. Other
     * IntegratedSpan kinds, such as links, are skipped.
     */
    public static ArrayList<AttentionResponseData> getAtData(Editable editable) {
        if (editable == null) {
            return new ArrayList<AttentionResponseData>();
        }
        IntegratedSpan[] allTextSpans = editable.getSpans(0, editable.length(), IntegratedSpan.class);
        ArrayList<AttentionResponseData> dataList = new ArrayList<>();
        for (IntegratedSpan span : allTextSpans) {
            if (span instanceof Mention) {
                dataList.add(span.getData());
            }
        }
        return removeDuplicteUsers(dataList);
    }

    /**
     * 通过给定的大小读取文件数据
     *
     * @param position  起始读取的位置
     * @param file      待读取的文件
     * @param blockSize 需要读取的文件大小
     * @return 读取成功返回数据，否则返回null
     */
    public static byte[] getBlock(long position, File file, int blockSize) {
        byte buffer[] = new byte[blockSize];
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(file, "r");
            accessFile.seek(position);
            // 读文件的起始位置
            int byteCount = accessFile.read(buffer);
            // 一次读取的字节数
            if (byteCount == -1) {
                return null;
            }
            // 到达文件末尾
            else if (byteCount != blockSize) {
                // A short read is trimmed so the caller can use the array length as the byte
                // count.
                byte[] data = new byte[byteCount];
                System.arraycopy(buffer, 0, data, 0, byteCount);
                return data;
                // 到达文件末
            }
            return buffer;
        } catch (IOException ex) {
            LoggerUtil.error(ex);
            return null;
        } finally {
            // The file is closed in finally, so it is released on every path, including the early
            // null returns.
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException ex2) {
                    LoggerUtil.error(ex2);
                }
            }
        }
    }

    public static Spanned getCertificate(Context context) {
        String color = "<font color=" + context.getResources().getColor(R.color.post_hint_color) + ">" + "上传" + "</font>";
        String text = "<font color=" + context.getResources().getColor(R.color.bg_main) + ">" + "有商户盖章或其他消费凭证截图" + "</font>";
        String text2 = "<font color=" + context.getResources().getColor(R.color.post_hint_color) + ">" + "，若不符合要求，评价可能被删除" + "</font>";
        return Html.fromHtml(color + text + text2);
    }

    /**
     * Builds a fresh mp4 path in the post-thread video folder from a default file name.
     */
    public static String getCurrentFileNme() {
        return AppPath.getPath(AppPath.getPOST_THREAD_VIDEO(), com.elrimex.elrimex.kotlin.utils.FileUtil.defaultFileName("mp4"), true);
    }

    public static Medal getDecorationData(String decorationData) {
        // Empty input and any Gson parse failure both give null, so callers must check for null.
        if (TextUtils.isEmpty(decorationData)) return null;
        Medal data = null;
        try {
            Type type = new TypeToken<Medal>() {
            }.getType();
            data = GsonUtil.getGson().fromJson(decorationData, type);
        } catch (Exception ex) {
            LoggerUtil.error(ex);
        }
        return data;
    }

    /**
     * Count 0 shows the starting hint; below 15 it shows how many are still needed, so count 9
     * gives "再写6个字"; from 15 on it shows the total written.
     */
    public static Spanned getDescribe(Context context, int count) {
        if (count == 0) {
            String text = "<font color=" + context.getResources().getColor(R.color.post_hint_color) + ">" + "写15个字，有机会被选为优质点评哦！" + "</font>";
            return Html.fromHtml(text);
        } else if (count < 15) {
            String text = "<font color=" + context.getResources().getColor(R.color.post_hint_color) + ">" + "再写" + (15 - count) + "个字，有机会被选为优质点评哦！" + "</font>";
            return Html.fromHtml(text);
        } else {
            String text = "<font color=" + context.getResources().getColor(R.color.post_hint_color) + ">" + "已写" + count + "个字，有机会被选为优质点评哦！" + "</font>";
            return Html.fromHtml(text);
        }
    }

    /**
     * Returns the id of the first draft in the current user's list, or 0 when there is none or the
     * query throws SQLException.
     */
    public static long getDraftId() {
        long id = 0;
        try {
            ThreadEditDraftDao dao = new ThreadEditDraftDao(App.mDatabaseHelper);
            List<ThreadEditDraftData> dataList = dao.queryAllByUid(LoginUser.getUserId());
            if (dataList != null && dataList.size() > 0) {
                id = dataList.get(0).getId();
            }
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        return id;
    }

    public static Spanned getImgDescribe(Context context) {
        String color = "<font color=" + context.getResources().getColor(R.color.post_hint_color) + ">" + "100个字+3张图片或15秒视频有机会" + "</font>";
        String text = "<font color=" + context.getResources().getColor(R.color.bg_main) + ">" + "赚10金币" + "</font>";
        return Html.fromHtml(color + text);
    }

    public static ArrayList<String> getImgList(ArrayList<SeedingAddItem> imgList) {
        if (imgList != null && imgList.size() > 0) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).getType() == 0) {
                    list.add(imgList.get(i).getUrl());
                }
            }
            return list;
        } else {
            return new ArrayList<String>();
        }
    }

    /**
     * Sorting by span start puts the links in text order. Each model then records its current span
     * start and end, and initDraftLink reads those offsets back when the draft is restored.
     */
    public static ArrayList<AddLinkModel> getLinkData(Editable editable) {
        if (editable == null) {
            return new ArrayList<AddLinkModel>();
        }
        IntegratedSpan[] allTextSpans = editable.getSpans(0, editable.length(), IntegratedSpan.class);
        Arrays.sort(allTextSpans, (span1, span2) -> editable.getSpanStart(span1) - editable.getSpanStart(span2));
        ArrayList<AddLinkModel> linkDataList = new ArrayList<>();
        for (IntegratedSpan span : allTextSpans) {
            if (span instanceof LinkMention) {
                AddLinkModel data = span.getLinkData();
                data.setSpanStart(editable.getSpanStart(span));
                data.setSpanEnd(editable.getSpanEnd(span));
                linkDataList.add(data);
            }
        }
        return linkDataList;
    }

    /**
     * Maps 1 to 5 to Chinese numerals; any other value gives an empty string.
     */
    public static String getNum(int i) {
        switch (i) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
        }
        return "";
    }

    public static int getPostLength(String regEx) {
        int count = 0;
        regEx = regEx.replaceAll(EMOJI_REGEX, "").replaceAll(AT_REGEX, "");
        for (int i = 0; i < regEx.length(); i++) {
            //不计代理字符和其他符号
            if (Character.getType(regEx.charAt(i)) != Character.SURROGATE && Character.getType(regEx.charAt(i)) != Character.OTHER_SYMBOL) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reads the draft row by id and parses its thread JSON; a missing row or a SQLException gives
     * null. Only SQLException is caught, so a Gson parse exception reaches the caller.
     */
    public static PostThreadData getPostThreadDataByDraftId(long draftId) {
        PostThreadData errorData = null;
        try {
            ThreadEditDraftDao dao = new ThreadEditDraftDao(App.mDatabaseHelper);
            ThreadEditDraftData data = dao.queryItemById(draftId);
            if (data != null) {
                errorData = GsonUtil.getGson().fromJson(data.getPostThreadData(), PostThreadData.class);
            }
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        return errorData;
    }

    /**
     * Maps a rating of 1 to 5 to its label; out-of-range values give an empty string.
     */
    public static String getRatingName(int i) {
        switch (i) {
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "还不错";
            case 5:
                return "非常好";
        }
        return "";
    }

    /**
     * Returns 0 when there is no text or the selection is empty. Otherwise it returns the number
     * of IntegratedSpans overlapping the selection, or 1 when the selection holds no span but does
     * hold an emoji.
     */
    public static int getSelectLinkData(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return 0;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start == end) {
            return 0;
        }
        Spanned editable = editText.getText();
        IntegratedSpan[] linkSpans = editable.getSpans(start, end, IntegratedSpan.class);
        if (linkSpans != null && linkSpans.length > 0) {
            return linkSpans.length;
        }
        // With no span in range, an emoji is detected by length: converting emoji back to their
        // string form changes the length only if the selection contained one.
        String selectedText = editable.toString().substring(start, end);
        String convertedText = EmojiConverter.EMoji2String(selectedText, editText.getContext());
        if (selectedText.length() == convertedText.length()) {
            return 0;
        }
        return 1;
    }

    /**
     * Same lookup as getPostThreadDataByDraftId, but it parses the topic JSON column into
     * TopicPostData.
     */
    public static TopicPostData getTopicPostDataByDraftId(long draftId) {
        TopicPostData errorData = null;
        try {
            ThreadEditDraftDao dao = new ThreadEditDraftDao(App.mDatabaseHelper);
            ThreadEditDraftData data = dao.queryItemById(draftId);
            if (data != null) {
                errorData = GsonUtil.getGson().fromJson(data.getTopicPostData(), TopicPostData.class);
            }
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        return errorData;
    }

    public static void initDraftAt(Context context, String content, ArrayList<AttentionResponseData> atDataList, EditText postContent) {
        String spanText = content;
        // Emoji are converted before the text is set, and the mention search runs over this
        // converted string.
        spanText = EmojiConverter.String2EMoji(spanText, context);
        postContent.setText(spanText);
        Editable editable = postContent.getText();
        Pattern LINK_PATTERN = Pattern.compile(AT_REGEX);
        Matcher matcher = LINK_PATTERN.matcher(spanText);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            for (int i = 0; i < atDataList.size(); i++) {
                // A mention becomes a span only when the text between '@' and U+2005 equals a user
                // name in atDataList; the first matching entry wins, and names with no match stay
                // plain text.
                if (spanText.substring(start + 1, end - 1).equals(atDataList.get(i).getUser().getUser_name())) {
                    editable.replace(start, end, new Mention(atDataList.get(i), context).getSpanableString());
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the text piece by piece. Text between matches is copied as is, and each
     * AT_USER_TEMP match becomes a Mention for the entry whose uid equals group 1. A match with no
     * matching uid adds nothing, so its tag disappears from the text.
     */
    public static void initDraftAtByThreadDetail(Context context, String content, ArrayList<AttentionResponseData> atDataList, EditText postContent) {
        String regEx = PatternString.AT_USER_TEMP;
        Pattern LINK_PATTERN = Pattern.compile(regEx);
        String spanText = content;
        spanText = EmojiConverter.String2EMoji(spanText, context);
        Matcher matcher = LINK_PATTERN.matcher(spanText);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int i = 0;
        long uid;
        while (matcher.find()) {
            // 获取匹配字符的开始位置
            int start = matcher.start();
            // 获取匹配字符的结束位置
            int end = matcher.end();
            try {
                uid = Long.parseLong(matcher.group(1));
            } catch (Exception e) {
                // An unparsable uid becomes 0, so that tag matches only an entry whose uid is 0.
                uid = 0;
                LoggerUtil.error(e);
            }
            if (i < start) {
                builder.append(spanText.substring(i, start));
            }
            for (int s = 0; s < atDataList.size(); s++) {
                if (uid == atDataList.get(s).getUser().getUid()) {
                    // 修改 at 显示
                    builder.append(new Mention(atDataList.get(s), context).getSpanableString());
                    break;
                }
            }
            i = end;
        }
        // 有匹配时追加最后一个 @ 之后的文本，否则追加全部文本
        if (i != 0 && i <= spanText.length()) {
            builder.append(spanText.substring(i));
        } else {
            builder.append(spanText);
        }
        postContent.setText(builder);
    }

    /**
     * Each stored span start and end, as set by getLinkData, is replaced with a LinkMention in
     * list order. The editor text must already hold the same characters at those offsets, or the
     * links land in the wrong place.
     */
    public static void initDraftLink(AppCompatActivity context, String content, ArrayList<AddLinkModel> linkDataList, EditText postContent) {
        Editable editable = postContent.getText();
        for (int i = 0; i < linkDataList.size(); i++) {
            AddLinkModel data = linkDataList.get(i);
            editable.replace(data.getSpanStart(), data.getSpanEnd(), new LinkMention(linkDataList.get(i), context).getSpanableString());
        }
    }

    /**
     * Loads the image centre-cropped and shows the seeding placeholder while it loads;
     * loadLouImage differs only in its wide placeholder.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.seeding_post_default))
                .into(imageView);
    }

    public static void loadLouImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.default_img_wide))
                .into(imageView);
    }

    /**
     * Uses a TreeSet keyed on user name, so entries with the same name collapse to the first one
     * added and the result comes back sorted by name. A null list gives null.
     */
    public static ArrayList<AttentionResponseData> removeDuplicteUsers(ArrayList<AttentionResponseData> atDataList) {
        if (atDataList == null) {
            return null;
        }
        Set<AttentionResponseData> set = new TreeSet<>((o1, o2) -> o1.getUser().getUser_name().compareTo(o2.getUser().getUser_name()));
        set.addAll(atDataList);
        return new ArrayList<>(set);
    }

    /**
     * Start and end may be reversed when the user selects backwards, so min and max are taken. An
     * empty selection inserts the Mention at the caret, and a non-empty one replaces the selected
     * text.
     */
    public static void replace(EditText postContent, AttentionResponseData data, Context context) {
        Editable editable = postContent.getText();
        int min = Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable));
        int max = Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable));
        editable.replace(min, max, new Mention(data, context).getSpanableString());
    }

    public static String replaceAt(String spanText, ArrayList<AttentionResponseData> atDataList) {
        if (TextUtils.isEmpty(spanText) || atDataList == null || atDataList.size() == 0) {
            return spanText;
        }
        Pattern LINK_PATTERN = Pattern.compile(AT_REGEX);
        Matcher matcher = LINK_PATTERN.matcher(spanText);
        String sendContent = spanText;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            for (int i = 0; i < atDataList.size(); i++) {
                if (spanText.substring(start + 1, end - 1).equals(atDataList.get(i).getUser().getUser_name())) {
                    // String.replace changes every occurrence at once, so a name mentioned twice
                    // is converted on its first match and later matches find nothing left to
                    // change.
                    sendContent = sendContent.replace("@" + atDataList.get(i).getUser().getUser_name() + "\u2005", "[at=" + atDataList.get(i).getUser().getUid() + "]" + atDataList.get(i).getUser().getUser_name() + "[/at]");
                    break;
                }
            }
        }
        return sendContent;
    }

    /**
     * For each model, the first "#name " is looked up, or "#link " when the name is empty, and
     * replaced with the lou_circle_link string filled with the link and the shown text. Only the
     * first occurrence is converted per model.
     */
    public static String replaceLink(String spanText, ArrayList<AddLinkModel> linkDataList, Context context) {
        if (TextUtils.isEmpty(spanText) || linkDataList == null || linkDataList.size() == 0) {
            return spanText;
        }
        for (int i = 0; i < linkDataList.size(); i++) {
            AddLinkModel data = linkDataList.get(i);
            if (!TextUtils.isEmpty(data.getName())) {
                int start = spanText.indexOf("#" + data.getName() + " ");
                // 后面没有空格时只匹配 #名称
                if (start == -1) {
                    start = spanText.indexOf("#" + data.getName());
                    if (start != -1) {
                        String string = String.format(context.getResources().getString(R.string.lou_circle_link), data.getLink(), data.getName());
                        spanText = spanText.substring(0, start).concat(string).concat(spanText.substring(start + data.getName().length() + 1));
                    }
                } else {
                    String string = String.format(context.getResources().getString(R.string.lou_circle_link), data.getLink(), data.getName());
                    spanText = spanText.substring(0, start).concat(string).concat(spanText.substring(start + data.getName().length() + 2));
                }
            } else {
                int start = spanText.indexOf("#" + data.getLink() + " ");
                // 后面没有空格时只匹配 #链接
                if (start == -1) {
                    start = spanText.indexOf("#" + data.getLink());
                    if (start != -1) {
                        String string = String.format(context.getResources().getString(R.string.lou_circle_link), data.getLink(), data.getLink());
                        spanText = spanText.substring(0, start).concat(string).concat(spanText.substring(start + data.getLink().length() + 1));
                    }
                } else {
                    String string = String.format(context.getResources().getString(R.string.lou_circle_link), data.getLink(), data.getLink());
                    spanText = spanText.substring(0, start).concat(string).concat(spanText.substring(start + data.getLink().length() + 2));
                }
            }
        }
        return spanText;
    }

    /**
     * 显示格式转化
     */
    public static String replaceShowAt(String content) {
        // Every copy of each AT_USER_TEMP match becomes "<at uid=...>@name</at>", taking the uid
        // from group 1 and the name from group 2; empty or null content is returned as is.
        if (!TextUtils.isEmpty(content)) {
            String regEx = PatternString.AT_USER_TEMP;
            Pattern p = Pattern.compile(regEx);
            Matcher matcher = p.matcher(content);
            // 获取匹配到的具体字符
            String group;
            while (matcher.find()) {
                group = matcher.group();
                content = content.replace(group, String.format(Locale.getDefault(), "<at uid=%s>@%s</at>", matcher.group(1), matcher.group(2)));
            }
        }
        return content;
    }

    /**
     * Unescapes HTML entities and swaps in expression images first, then turns at-tags and link
     * tags in the builder into Mention and LinkMention spans before setting the text.
     */
    public static void restoreToAtAndLink(EditText postContent, String content, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringEscapeUtils.unescapeHtml4(content));
        builder = ExpressionAdapter.replaceExpression(context, builder);
        if (!TextUtils.isEmpty(content)) {
            String regEx = PatternString.AT_USER_TEMP;
            Pattern p = Pattern.compile(regEx);
            Matcher matcher = p.matcher(builder);
            // 获取匹配字符的结束位置
            int end;
            int shift = 0;
            while (matcher.find()) {
                long uid = 0;
                String name = "";
                try {
                    uid = Long.parseLong(matcher.group(1));
                    name = matcher.group(2);
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                AttentionResponseData attentionResponseData = new AttentionResponseData();
                attentionResponseData.getUser().setUser_name(name);
                attentionResponseData.getUser().setUid(uid);
                // shift holds the total length change of earlier replacements and is added to each
                // new match start. Each Mention is counted as the name plus two characters, so a
                // 14-character match with a 3-character name moves later starts back by 9.
                int start = matcher.start(0) + shift;
                end = matcher.group(0).length() + start;
                builder.replace(start, end, new Mention(attentionResponseData, context).getSpanableString());
                shift += matcher.group(2).length() + 2 - matcher.group(0).length();
            }
        }
        // Links are converted after mentions, on the already changed builder. Group 1 is the name
        // and group 2 the link, and the shift counts each LinkMention as the link plus two
        // characters.
        if (!TextUtils.isEmpty(content)) {
            String regEx = PatternString.Link_TEMP;
            Pattern p = Pattern.compile(regEx);
            Matcher matcher = p.matcher(builder);
            // 获取匹配字符的结束位置
            int start;
            int end;
            int shift = 0;
            while (matcher.find()) {
                String name = "";
                String link = "";
                try {
                    name = matcher.group(1);
                    link = matcher.group(2);
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                AddLinkModel data = new AddLinkModel(name, link);
                start = matcher.start(0) + shift;
                end = matcher.group(0).length() + start;
                builder.replace(start, end, new LinkMention(data, context).getSpanableString());
                shift += link.length() + 2 - matcher.group(0).length();
            }
        }
        postContent.setText(builder);
    }

    public static void showDecorationDialog(Medal decorationData) {
        // Nothing is shown for null data or once the user has chosen no more reminders today. The
        // dialog is given 1 when auto-wearing is on and 0 otherwise, and is shown on the current
        // top activity.
        if (decorationData == null || !todayNeedShow()) return;
        DecorationDialog dialog = DecorationDialog.getInstance(decorationData.isAuto_wearing() ? 1 : 0, decorationData);
        dialog.show(App.mTopActivity.getSupportFragmentManager(), "decoration_dialog");
    }

    public static boolean todayNeedSet() {
        // The key combines the user id and city name, so the check is per user and per city. It
        // returns true unless the stored value equals the first ten characters of
        // CommonUtil.currentTime().
        String lastDate = SpUtil.get(LoginUser.getUserId() + "_" + AppContent.getCityName() + "_LOGIN_MEDAL");
        String date = CommonUtil.currentTime().substring(0, 10);
        return !date.equals(lastDate);
    }

    public static boolean todayNeedShow() {
        // Same daily check, but keyed only on the user id; showDecorationDialog skips the dialog
        // when this returns false.
        String lastDate = SpUtil.get(LoginUser.getUserId() + "_NO_MORE_REMINDERS_TODAY");
        String date = CommonUtil.currentTime().substring(0, 10);
        return !date.equals(lastDate);
    }

    /**
     * Empty or null input gives an empty string, not null. Emoji are converted before HTML
     * entities are unescaped.
     */
    public static String transferredMeaning(Context context, String regEx) {
        if (TextUtils.isEmpty(regEx)) {
            return "";
        }
        regEx = EmojiConverter.String2EMoji(regEx, context);
        regEx = StringEscapeUtils.unescapeHtml4(regEx);
        return regEx;
    }

    /**
     * Overload of replace for links: the selection, ordered with min and max, is swapped for a
     * LinkMention span.
     */
    public static void replace(EditText postContentLink, AddLinkModel data, AppCompatActivity context) {
        Editable editable = postContentLink.getText();
        int min = Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable));
        int max = Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable));
        editable.replace(min, max, new LinkMention(data, context).getSpanableString());
    }
}
