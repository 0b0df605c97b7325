/*
 * Static helpers used across the app: formatting strings and numbers for display, parsing times,
 * converting sizes, hashing and deleting files, rewriting site and image addresses, reading
 * settings from the config file, and calling system or WeChat actions, calendar events and
 * navigation. The config readers go through config(), which parses json.txt on each call. It uses
 * the downloaded copy in the files folder, or the bundled asset when that copy is missing or
 * blank. Only the share-scheme flag and the error-code table are kept in static fields between
 * calls. City and host helpers share CITY_HOST_SUFFIX and the current city from AppContent, so a
 * plain city name put through getCityToDomin comes back unchanged from getDominToCity.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.ConfigUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.ShareData;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.statisticssdk.core.LoadData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's shared helpers: strings and numbers for display, sizes, the city hosts, the local
 * config file (json.txt), image address sizes, statistics codes and a few system actions.
 */
public class CommonUtil {

    /** Suffix of the per-city hosts that "#dynamic" request URLs resolve to. */
    public static final String CITY_HOST_SUFFIX = ".forum.example";
    /**
     * Fallback city used when neither the argument nor AppContent gives one; it is both a host
     * prefix and the first folder of relative image paths.
     */
    private static final String DEFAULT_CITY = "hangzhou";
    /**
     * Host used for board links and for completing relative links in completingUrl.
     */
    private static final String SITE_HOST = "www.forum.example";
    /**
     * Host that receives the sized variants of attachment pictures and shop logos.
     */
    private static final String IMG_ATT3_HOST = "att3.images.example";
    private static final String IMG_ATT2_HOST = "att2.images.example";
    /**
     * Name of the config file looked up first in the files folder, then among the assets.
     */
    private static final String CONFIG_FILE = "json.txt";

    /**
     * Three states: null means not read yet, so isLinkHttps reads the config again; judgeShareUrl
     * sets it back to null.
     */
    private static Boolean linkHttps;
    /**
     * Volatile so the double-checked lazy load in getErrMessage publishes the loaded table to
     * other threads.
     */
    private static volatile Properties sErrProperties;

    // ---------------------------------------------------------------- strings

    public static boolean isEmpty(String s) {
        // Whitespace-only strings count as empty, so "  " gives true.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** An id that is missing: empty, not a number, or 0. */
    public static boolean isEmptyNumber(String s) {
        // Blank input is a missing id before parsing is tried.
        if (isEmpty(s)) return true;
        try {
            // Leading zeros are read as a number, so "00" is missing (0) while "007" is present
            // (7).
            return Long.parseLong(s.trim()) == 0;
        } catch (NumberFormatException e) {
            // Non-numeric text such as "abc" also counts as a missing id.
            return true;
        }
    }

    public static boolean isEmptyNumber(long n) {
        return n == 0;
    }

    public static boolean isNumeric(String s) {
        // No trimming here, so " 12" is not numeric even though isEmpty ignores the spaces.
        return !isEmpty(s) && s.matches("\\d+");
    }

    /** Whether a value is all digits (a board id rather than a pinyin name). */
    public static boolean encodingNum(String s) {
        return isNumeric(s);
    }

    public static boolean isMobileNum(String s) {
        // Exactly eleven digits after trimming, the first being 1; signs, spaces inside the number
        // or a country prefix fail.
        return s != null && s.trim().matches("^1\\d{10}$");
    }

    /** Drops spaces, tabs and line breaks. */
    public static String replaceBlank(String s) {
        if (s == null) return "";
        // The \s* branch also matches empty strings, but since every whitespace run is replaced by
        // nothing the result is simply the text with all whitespace removed.
        return s.replaceAll("\\s*|\t|\r|\n", "");
    }

    /** Full-width characters to half-width. */
    public static String ToDBC(String input) {
        if (input == null) return "";
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space becomes an ordinary space.
            if (c[i] == 12288) {
                c[i] = ' ';
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /** The name shown for a user: an empty name reads as anonymous. */
    public static String renderName(String name) {
        // Blank names show as the anonymous label; others are shown trimmed.
        if (isEmpty(name)) return "匿名";
        return name.trim();
    }

    /**
     * Renders the highlight markup of search results ("<em>word</em>", "<font ...>") as coloured
     * text.
     */
    public static SpannableString setLight(String text) {
        if (text == null) text = "";
        // Highlight tags become font tags in the highlight colour, and line breaks become <br>
        // because HTML parsing would otherwise fold them into spaces.
        String html = text.replace("<em>", "<font color='#f2624e'>").replace("</em>", "</font>")
                .replace("\n", "<br>");
        // The flag-taking fromHtml exists from API 24; older systems use the single-argument form.
        Spanned spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
        return new SpannableString(spanned);
    }

    /** Length in Chinese characters: two ASCII characters count as one, rounded up. */
    public static long calculateLength(CharSequence c) {
        // Math.round rounds halves up, so "abc" (1.5) gives 2 and "中ab" (2.0) gives 2.
        return Math.round(calculateLengthF(c));
    }

    public static double calculateLengthF(CharSequence c) {
        if (c == null) return 0;
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            // Characters from 1 to 126 count half; NUL, DEL and everything above, including
            // Chinese, count one.
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return len;
    }

    /** Cuts to at most byteLength bytes (GBK-like: a Chinese character counts 2) and adds "...". */
    public static String bSubstring(String s, int length) {
        // length is measured in two-byte units: the loop allows up to length * 2 bytes.
        if (s == null) return "";
        int count = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // ASCII counts one byte, anything else two.
            count += ch < 128 ? 1 : 2;
            // The character that crosses the limit is dropped and "..." put in its place; with
            // length 2, "abcde" reaches 5 bytes at 'e' and returns "abcd...". Text that fits is
            // returned without "...".
            if (count > length * 2) {
                sb.append("...");
                break;
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /** The "address|phone" form of a shop's address field: part 1 is the address, 2 the phone. */
    public static String getShopInfo(String info, int which) {
        if (isEmpty(info)) return "";
        // The -1 limit keeps trailing empty parts, so "addr|" still has two parts and the phone
        // reads as "".
        String[] parts = info.split("\\|", -1);
        // which == 1 asks for the address; any other value asks for the phone, which is "" when
        // there is no '|'.
        if (which == 1) return parts[0].trim();
        return parts.length > 1 ? parts[1].trim() : "";
    }

    /** A shop logo path made into a full image address. */
    public static String getShopLogo(String logo) {
        if (isEmpty(logo)) return "";
        // Full and protocol-relative addresses are kept as they are (the latter gets https); only
        // bare paths get the logo host and the m200x size folder.
        if (logo.startsWith("http")) return logo;
        if (logo.startsWith("//")) return "https:" + logo;
        // A leading slash is not doubled: "/a/b.jpg" and "a/b.jpg" give the same address.
        return "https://" + IMG_ATT3_HOST + "/m200x" + (logo.startsWith("/") ? "" : "/") + logo;
    }

    /** The first picture in a search result's extra JSON ("pic", "img" or "images"). */
    public static String getImage(String extra) {
        if (isEmpty(extra)) return "";
        try {
            JSONObject json = new JSONObject(extra);
            // Keys are tried in this order and the first non-blank value wins, before the images
            // array is looked at.
            for (String key : new String[]{"pic", "img", "image", "first_pic_url"}) {
                String v = json.optString(key);
                if (isNotEmpty(v)) return v;
            }
            JSONArray images = json.optJSONArray("images");
            if (images != null && images.length() > 0) {
                // An array entry can be an object carrying "url" or a plain string; other values
                // are turned into text with String.valueOf.
                Object first = images.get(0);
                if (first instanceof JSONObject) {
                    return ((JSONObject) first).optString("url");
                }
                return String.valueOf(first);
            }
        } catch (Exception e) {
            // Text that is not a JSON object lands here and gives "".
            LoggerUtil.error(e);
        }
        return "";
    }

    // ---------------------------------------------------------------- numbers for display

    private static String oneDecimal(double v) {
        // new BigDecimal(double) takes the exact binary value, and RoundingMode.DOWN truncates
        // instead of rounding, so 1.29 shows as "1.2".
        String s = new BigDecimal(v).setScale(1, RoundingMode.DOWN).toPlainString();
        // A whole result loses its ".0": 20000 / 10000 gives "2", so the count reads "2万".
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private static long toLong(String s) {
        if (isEmpty(s)) return 0;
        try {
            // Parsed as double and truncated so values such as "15600.7" count as 15600.
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Counts from 10 000 as "x.x万". */
    public static String getWanNum(long n) {
        // Below 10 000 the number is shown in full; 12 345 becomes 1.2345, truncated to "1.2万".
        if (n < 10000) return String.valueOf(n);
        return oneDecimal(n / 10000.0) + "万";
    }

    public static String getWanNum(String n) {
        // Numeric text is formatted; other text is returned unchanged, and null reads "0".
        return isNumericValue(n) ? getWanNum(toLong(n)) : (n == null ? "0" : n);
    }

    /** Counts from 10 000 as "x.x万" and from 100 000 000 as "x.x亿". */
    public static String getMillon(long n) {
        if (n < 10000) return String.valueOf(n);
        // From 10 000 up to 99 999 999 in 万; from 100 000 000 in 亿, so 123 456 789 shows as
        // "1.2亿".
        if (n < 100000000L) return oneDecimal(n / 10000.0) + "万";
        return oneDecimal(n / 100000000.0) + "亿";
    }

    public static String getMillon(String n) {
        // Same rules for text as getWanNum: non-numeric text is returned as is, null as "0".
        return isNumericValue(n) ? getMillon(toLong(n)) : (n == null ? "0" : n);
    }

    public static String getMillon(int n) {
        return getMillon((long) n);
    }

    public static String getBillion(long n) {
        return getMillon(n);
    }

    public static String getBillion(int n) {
        return getMillon((long) n);
    }

    /** Detail-page counters: "x.x万" from 10 000. */
    public static String getDetailWanNum(String n) {
        return getWanNum(n);
    }

    /** Amounts above 100 000 as "x.x万", smaller ones as given. */
    public static String getTenWanNum(String n) {
        // Non-numeric text comes back unchanged; null becomes "".
        if (!isNumericValue(n)) return n == null ? "" : n;
        double v = Double.parseDouble(n.trim());
        // Strictly greater than 100 000: "100000" stays as written while "250000" gives "25万".
        if (v > 100000) return oneDecimal(v / 10000.0) + "万";
        // Smaller amounts are shown as given, trimmed, with a trailing ".0" removed ("12.0" gives
        // "12").
        return n.trim().endsWith(".0") ? n.trim().substring(0, n.trim().length() - 2) : n.trim();
    }

    /** A price from 10 000 as "x.xx万", smaller ones as given. */
    public static String getPrice2Wan(String price) {
        if (!isNumericValue(price)) return price == null ? "" : price;
        double v = Double.parseDouble(price.trim());
        if (v >= 10000) {
            // Two decimals truncated, then trailing zeros stripped: 12 345 gives "1.23万" and 20
            // 000 gives "2万".
            String s = new BigDecimal(v / 10000.0).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
            return s + "万";
        }
        return price.trim();
    }

    /** The average price of a shop, "¥x/人". */
    public static String getPrice(String avgPrice) {
        // The amount goes through getTenWanNum, so 150 000 reads "¥15万/人" and 88 reads "¥88/人".
        return String.format("¥%s/人", getTenWanNum(avgPrice));
    }

    /** A comment's spending (in cents) as "人均¥x". */
    public static String getTopAvgPrice(long costInCents) {
        // Dividing by 100 always terminates, so no rounding mode is needed: 12 345 cents gives
        // "人均¥123.45", 10 000 cents gives "人均¥100".
        return "人均¥" + getTenWanNum(new BigDecimal(costInCents).divide(new BigDecimal(100)).stripTrailingZeros().toPlainString());
    }

    private static boolean isNumericValue(String s) {
        // Accepts anything Double.parseDouble reads after trimming, including signs, decimals and
        // exponents such as "1e4".
        if (isEmpty(s)) return false;
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** n distinct random numbers from [min, max); null when that range is too small. */
    public static AbstractCollection<Integer> randomCommon(int min, int max, int n) {
        // The range holds max - min values, so asking for more distinct values than that could
        // never finish; for n <= 0 an empty set comes back.
        if (n > (max - min) || max < min) {
            return null;
        }
        HashSet<Integer> set = new HashSet<>();
        Random random = new Random();
        // Duplicates are absorbed by the set, so the loop draws until n different values are in
        // it.
        while (set.size() < n) {
            // nextInt(max - min) gives 0..max-min-1, so max itself is never drawn.
            set.add(min + random.nextInt(max - min));
        }
        return set;
    }

    /** Ascending by version parts: 1 when v1 is newer, -1 when older, 0 when equal. */
    public static int compareVersion(String v1, String v2) {
        // A null on either side compares as equal.
        if (v1 == null || v2 == null) return 0;
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // Missing parts count as 0, so "1.0" equals "1"; parts compare as numbers, so "1.10" is
        // newer than "1.9".
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseIntSafe(a[i]) : 0;
            int y = i < b.length ? parseIntSafe(b[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static int parseIntSafe(String s) {
        try {
            // Non-digits are stripped first, so "3b2" reads 32, and a part with no digits at all
            // ("beta") reads 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Straight-line distance between two points, "xxm" below 1 km, else "x.xkm". */
    public static String getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        // Haversine formula: a is the latitude difference and b the longitude difference, both in
        // radians; s is the central angle between the points.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // The angle times the Earth radius in metres gives the surface distance.
        double meters = s * 6378137.0;
        // Under 1 km the metres are rounded to whole numbers; from 1 km on they are truncated to
        // one decimal of km, so 1 580 m shows as "1.5km".
        if (meters < 1000) return Math.round(meters) + "m";
        return oneDecimal(meters / 1000.0) + "km";
    }

    // ---------------------------------------------------------------- time

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String currentTime() {
        // Device time zone; Locale.CHINA keeps the digits and format independent of the device
        // language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The current time in seconds. */
    public static long compareTime() {
        return System.currentTimeMillis() / 1000L;
    }

    private static long parseTime(String time) {
        if (isEmpty(time)) return -1;
        String t = time.trim();
        // Ten digits are epoch seconds and are turned into milliseconds; thirteen digits are
        // already milliseconds.
        if (t.matches("\\d{10}")) return Long.parseLong(t) * 1000L;
        if (t.matches("\\d{13}")) return Long.parseLong(t);
        // Patterns are tried from the most to the least precise; non-lenient parsing rejects
        // out-of-range fields instead of rolling them over.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        // -1 marks blank or unreadable input; callers test for a positive value.
        return -1;
    }

    /** Whether now lies between begin and end (either may be missing). */
    public static boolean compareData(String begin, String end) {
        long now = System.currentTimeMillis();
        long b = parseTime(begin);
        long e = parseTime(end);
        // A bound that is missing or unreadable (-1) is ignored, so with both missing the answer
        // is true; a time exactly at begin or end still counts as inside.
        if (b > 0 && now < b) return false;
        return !(e > 0 && now > e);
    }

    /** A date ("yyyy-MM-dd HH:mm:ss" or seconds) as milliseconds. */
    public static long dateToLongStamp(String date) throws ParseException {
        long t = parseTime(date);
        // Unreadable input becomes a ParseException carrying the input and error offset 0.
        if (t < 0) throw new ParseException(String.valueOf(date), 0);
        return t;
    }

    /** A follower is "new" for three days. */
    public static boolean needShowFansNew(String createdAt) {
        long t = parseTime(createdAt);
        // Three days is 259 200 000 ms; a creation time in the future gives a negative difference
        // and also counts as new.
        return t > 0 && System.currentTimeMillis() - t < 3L * 24 * 60 * 60 * 1000;
    }

    // ---------------------------------------------------------------- sizes and views

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10.3 dp at
        // density 3 is 30.9 and becomes 31.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // Same rounding as dp2px, but with scaledDensity, so the user's font size setting is
        // included.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static Screen getScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Screen(dm.widthPixels, dm.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // The status bar height comes from the system dimension resource of that name; 0 when the
        // system does not define it.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(App.instance);
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Only margin-capable layout params can take margins; other views are left alone.
        if (v != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // Changing the params alone does not relayout the view; requestLayout applies the new
            // margins.
            v.requestLayout();
        }
    }

    /** Height of a TextView's current text laid out at the given width. */
    public static int measureTextViewHeight(Context context, TextView textView, int width) {
        CharSequence text = textView.getText();
        // Uses the view's own paint and line spacing so the height matches what the TextView would
        // draw; the width is kept at least 1 pixel.
        StaticLayout layout = new StaticLayout(text, textView.getPaint(), Math.max(width, 1),
                Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        return layout.getHeight();
    }

    /** Height of one line of text of textSizeSp at the given width and line spacing. */
    public static double measureTextViewHeight(Context context, int width, int textSizeSp, int lineSpacingExtra) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics()));
        // A single Chinese character fits on one line, so the layout height is the height of one
        // line with the given extra spacing.
        StaticLayout layout = new StaticLayout("中", paint, Math.max(width, 1),
                Layout.Alignment.ALIGN_NORMAL, 1.0f, lineSpacingExtra, true);
        return layout.getHeight();
    }

    public static void loadImg(Activity activity, ImageView imageView, String url) {
        // No image load is started for an activity that is closing or for a missing view.
        if (activity == null || activity.isFinishing() || imageView == null) return;
        // The same default picture covers both the time while loading and a failed load.
        Glide.with(activity).load(url).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(imageView);
    }

    public static void showToast(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Tells the user that the follow went through. */
    public static void showAttenOk(Activity activity) {
        // Skipped when the activity is gone, as a toast then has no screen to show on.
        if (activity == null || activity.isFinishing()) return;
        Toast.makeText(activity, R.string.add_attention_success, Toast.LENGTH_SHORT).show();
    }

    /** Shows a page (a form or template) in a dialog over the screen. */
    public static void showCommonDialog(Activity activity, String url) {
        // A blank address shows nothing; relative addresses are completed with the site host
        // before loading.
        if (activity == null || activity.isFinishing() || isEmpty(url)) return;
        Dialog dialog = new Dialog(activity);
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.WHITE);
        webView.loadUrl(completingUrl(url));
        // The dialog takes 90% of the screen width and 70% of its height: on a 1080 × 1920 screen
        // that is 972 × 1344 pixels.
        dialog.setContentView(webView, new ViewGroup.LayoutParams(
                getScreenWidth(activity) * 9 / 10, getScreen(activity).s_height * 7 / 10));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // ---------------------------------------------------------------- digests and files

    public static String MD5(String s) {
        // Upper-case hex of the UTF-8 bytes; null hashes as empty input. MD5Low gives the same
        // digest in lower case.
        return md5(s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.US);
    }

    public static String MD5Low(String s) {
        return md5(s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] data) {
        try {
            // An unavailable algorithm or any other failure gives "".
            MessageDigest md = MessageDigest.getInstance("MD5");
            return hex(md.digest(data));
        } catch (Exception e) {
            return "";
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes from sign-extending: byte -1 becomes "ff".
            // Each byte gives two characters, so an MD5 digest is 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String getFileMd5(File file) {
        // Folders and missing files give "", the same as a read error.
        if (file == null || !file.isFile()) return "";
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks so large files are hashed without loading them whole.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            return hex(md.digest());
        } catch (Exception e) {
            LoggerUtil.error(e);
            return "";
        }
    }

    /** Renames before deleting, so a new file of the same name is never caught by the delete. */
    public static boolean deleteFileSafely(File file) {
        // Returns false for a missing file, without touching anything.
        if (file == null || !file.exists()) return false;
        // The temporary name is the current milliseconds plus the old name, in the same folder, so
        // the rename stays on one file system.
        File tmp = new File(file.getParent(), System.currentTimeMillis() + "_" + file.getName());
        if (file.renameTo(tmp)) {
            // After the rename the old name is free, so a file created under it meanwhile is not
            // the one being deleted.
            return tmp.delete();
        }
        // When the rename fails, a plain delete is tried on the original name.
        return file.delete();
    }

    public static boolean delete(String path) {
        if (isEmpty(path)) return false;
        return deleteFileSafely(new File(path));
    }

    public static void deleteFileInDirectory(String dirPath) {
        if (isEmpty(dirPath)) return;
        // false keeps the top folder and removes only what is inside it.
        deleteTree(new File(dirPath), false);
    }

    private static void deleteTree(File dir, boolean self) {
        // listFiles gives null for a file or an unreadable folder; then there is nothing to walk.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Children go first because File.delete fails on a folder that is not empty.
                    deleteTree(f, true);
                } else {
                    f.delete();
                }
            }
        }
        if (self) dir.delete();
    }

    /** Empties the folders that hold pictures made while posting and replying. */
    public static void deleteAllTempFile() {
        // Each folder is emptied but kept, so later writes into it do not need to create it again.
        for (String dir : new String[]{AppPath.POST_PHOTO_TEMP, AppPath.POST_PICTURE_TEMP,
                AppPath.REPLY_PICTURE_TEMP, AppPath.SMALL_PICTURE_TEMP, AppPath.PICTURE_TEMP}) {
            deleteFileInDirectory(dir);
        }
    }

    /** Rotation of a photo from its EXIF data, in degrees. */
    public static int getAngle(String path) {
        if (isEmpty(path)) return 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int o = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees; normal, mirrored and unknown
            // orientations give 0.
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap base64ToBitmap(String base64) {
        try {
            // Bad Base64 throws and ends up as null; bytes that are not an image make
            // decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static Uri getFileProviderUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus ".fileprovider"; it must equal the authority
            // the provider is declared with.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /** Copies a downloaded start-screen video into the advert folder. */
    public static void saveVideo(Context context, String url) {
        if (isEmpty(url)) return;
        // The name is everything after the last '/', so a query string in the address stays part
        // of it.
        final String fileName = url.substring(url.lastIndexOf('/') + 1);
        App.LIMITED_TASK_EXECUTOR.execute(() -> {
            try {
                File target = new File(AppPath.ADV_PICTURE_SAVE, fileName);
                // The download is written to a ".tmp" file and renamed only when complete, so a
                // half-written video never sits under the final name.
                File tmp = new File(AppPath.ADV_PICTURE_SAVE, fileName + ".tmp");
                target.getParentFile().mkdirs();
                java.net.URLConnection conn = new java.net.URL(url).openConnection();
                // 15 s to connect and 30 s per read, so a stalled download cannot hold the
                // executor forever.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                try (InputStream in = conn.getInputStream();
                     java.io.FileOutputStream out = new java.io.FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                tmp.renameTo(target);
            } catch (Exception e) {
                // Any failure, network or disk, is logged; the task then just ends.
                LoggerUtil.error(e);
            }
        });
    }

    /** Appends a line to the app's error log file. */
    public static void writeExceptionToLog(String msg) {
        try {
            File file = new File(App.instance.getFilesDir(), "exception.log");
            // true opens the file for appending, so earlier entries are kept.
            try (FileWriter w = new FileWriter(file, true)) {
                w.write(currentTime() + " " + msg + "\n");
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    // ---------------------------------------------------------------- config file and assets

    /**
     * The text of a config file: the downloaded copy in the files folder, else the bundled asset;
     * "" when neither can be read.
     */
    public static String getConfigTxt(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // The downloaded copy wins only when it is readable and not blank; an empty file falls
        // back to the asset.
        if (file.isFile()) {
            String s = readStream(file);
            if (isNotEmpty(s)) return s;
        }
        return readFromAsset(context, fileName);
    }

    private static String readStream(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            return "";
        }
    }

    private static String readAll(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Decoded as UTF-8 in 4096-character chunks; the caller's try-with-resources closes the
        // underlying stream.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        char[] buf = new char[4096];
        int n;
        while ((n = reader.read(buf)) != -1) {
            sb.append(buf, 0, n);
        }
        return sb.toString();
    }

    public static String readFromAsset(Context context, String fileName) {
        // A missing asset throws IOException, which becomes "".
        try (InputStream in = context.getAssets().open(fileName)) {
            return readAll(in);
        } catch (IOException e) {
            return "";
        }
    }

    private static JSONObject config() {
        try {
            String s = getConfigTxt(App.instance, CONFIG_FILE);
            // Parsed again on each call; blank or broken text gives an empty object, so every
            // lookup falls back to its default.
            return isEmpty(s) ? new JSONObject() : new JSONObject(s);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** Whether share links use https ("share_https" in the config). */
    public static boolean isLinkHttps() {
        if (linkHttps != null) return linkHttps;
        JSONObject json = config();
        // Only a present key is cached; without it the answer is false and the config is read
        // again on the next call.
        if (json.has("share_https")) {
            linkHttps = json.optBoolean("share_https");
            return linkHttps;
        }
        return false;
    }

    /** Gives a protocol-relative link its scheme and switches it to the configured one. */
    public static String checkLink(String link) {
        if (isEmpty(link)) return link;
        if (link.startsWith("//")) {
            // Protocol-relative links get the configured scheme first.
            link = (isLinkHttps() ? "https:" : "http:") + link;
        }
        if (isLinkHttps()) {
            return link.replaceAll("http://", "https://").trim();
        }
        return link.replaceAll("https://", "http://").trim();
    }

    /** Before sharing an item: the scheme setting is read again from the current config. */
    public static void judgeShareUrl(int category) {
        // The category does not take part; clearing the cache makes the next isLinkHttps read the
        // config again.
        linkHttps = null;
    }

    /** Whether a city lets authors delete threads with many replies ("del_thread_city"). */
    public static boolean isAllowDelThread(String cityName) {
        JSONArray arr = config().optJSONArray("del_thread_city");
        // A missing list or blank city name means deletion is not allowed.
        if (arr == null || isEmpty(cityName)) return false;
        for (int i = 0; i < arr.length(); i++) {
            // Names must match exactly, including case.
            if (cityName.equals(arr.optString(i))) return true;
        }
        return false;
    }

    /** The reply count from which a thread can't be deleted ("del_thread_replies", 10). */
    public static String getReplyNum() {
        String v = config().optString("del_thread_replies", "10");
        // Values that are not all digits fall back to "10".
        return isNumeric(v) ? v : "10";
    }

    /** The local version of the web templates. */
    public static String setWapVersion() {
        // The stored version, or "1.1.1" when none has been stored.
        return SpUtil.get("WEBVIEWMODEVERSION", "1.1.1");
    }

    // ---------------------------------------------------------------- cities and hosts

    private static JSONArray siteList() {
        // A missing list reads as empty, so the city lookups return their defaults.
        JSONArray arr = config().optJSONArray("site_list");
        return arr == null ? new JSONArray() : arr;
    }

    /** The supported cities by display name, as the location service names them ("杭州市"). */
    public static ArrayList<String> getCityNames() {
        ArrayList<String> list = new ArrayList<>();
        JSONArray arr = siteList();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o == null) continue;
            String name = o.optString("display_name");
            // Entries without a display name are skipped.
            if (isEmpty(name)) continue;
            // The "市" suffix is added only when absent, so "杭州" and "杭州市" both give "杭州市".
            list.add(name.endsWith("市") ? name : name + "市");
        }
        return list;
    }

    /** The site id of the current city (the region root for the dating filters). */
    public static String getCityIDCityNames() {
        String city = AppContent.getCityName();
        JSONArray arr = siteList();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            // Matches the current city against short_name; the first match wins.
            if (o != null && o.optString("short_name").equals(city)) {
                return o.optString("site_id");
            }
        }
        // "1" when the current city is not in the list.
        return "1";
    }

    /** The host of a city's site, e.g. "hangzhou" -> "hangzhou.forum.example". */
    public static String getCityToDomin(Context context, String cityName) {
        // A blank argument means the current city, and if that is blank too, DEFAULT_CITY.
        String city = isEmpty(cityName) ? AppContent.getCityName() : cityName.trim();
        if (isEmpty(city)) city = DEFAULT_CITY;
        return city + CITY_HOST_SUFFIX;
    }

    public static String getCityToDomin() {
        return getCityToDomin(App.instance, AppContent.getCityName());
    }

    /** The city of a site host (or a full URL on it); the current city when it isn't one. */
    public static String getDominToCity(Context context, String domain) {
        if (isEmpty(domain)) return AppContent.getCityName();
        String host = domain.trim();
        int scheme = host.indexOf("://");
        // The scheme and anything from the first '/' on are cut off, leaving only the host.
        if (scheme >= 0) host = host.substring(scheme + 3);
        int slash = host.indexOf('/');
        if (slash >= 0) host = host.substring(0, slash);
        if (host.endsWith(CITY_HOST_SUFFIX)) {
            String city = host.substring(0, host.length() - CITY_HOST_SUFFIX.length());
            // A host such as "suzhou" + CITY_HOST_SUFFIX gives "suzhou"; a deeper or "www" prefix
            // is not a city and falls through.
            if (!city.contains(".") && !"www".equals(city)) return city;
        }
        // Text without a dot is taken as a city name itself.
        if (!host.contains(".")) return host;
        return AppContent.getCityName();
    }

    /** Board ids are large numbers; forum ids are small. */
    public static boolean isBoard(long fid) {
        // Ids above 100 000 are boards; 100 000 and below are forums.
        return fid > 100000;
    }

    public static boolean isBoard(String fid) {
        // Non-numeric text is never a board.
        return isNumeric(fid) && isBoard(Long.parseLong(fid.trim()));
    }

    public static String getThreadUrl(String cityName, long fid, long tid) {
        // The city host comes from getCityToDomin, so a blank city uses the current or default
        // city.
        return "https://" + getCityToDomin(App.instance, cityName) + "/forum-" + fid + "-thread-" + tid + "-1-1.html";
    }

    public static String getBoardUrl(long bid) {
        return "https://" + SITE_HOST + "/board/" + bid;
    }

    /** A link without a host gets the site's. */
    public static String completingUrl(String url) {
        if (url == null) return "";
        String u = url.trim();
        // Full http(s) addresses are returned trimmed and otherwise unchanged.
        if (u.startsWith("http://") || u.startsWith("https://")) return u;
        // Protocol-relative addresses get the configured share scheme.
        if (u.startsWith("//")) return (isLinkHttps() ? "https:" : "http:") + u;
        // Any other text is a path on SITE_HOST, with one slash between host and path.
        return "https://" + SITE_HOST + (u.startsWith("/") ? "" : "/") + u;
    }

    /** Video addresses on the site's own servers (they have a ".gif" preview). */
    public static boolean isInnerVideoUrl(String url) {
        if (isEmpty(url)) return false;
        // Only addresses whose host ends in one of the four listed subdomains of the site's domain
        // match; the path must follow a '/'.
        return url.matches("^https?://[^/]*\\.(forum|images|media|cdn)\\.example/.*");
    }

    /**
     * Captures the first number (fid) and the thread number (tid) of "/forum-12-thread-345" or
     * "/board-12-thread-345".
     */
    private static final Pattern DP_URL = Pattern.compile("/(?:forum|board)-(\\d+)-thread-(\\d+)");
    private static final Pattern CIRCLE_URL = Pattern.compile("/lou-\\d+");
    /**
     * Captures the medal id and an optional word after '/' or '-': "/medal/7-abc" gives "7" and
     * "abc", "/medal/7" gives "7" and "".
     */
    private static final Pattern MEDAL_URL = Pattern.compile("/medal/(\\d+)(?:/|-)?(\\w*)");

    /** A thread detail link ("/forum-<fid>-thread-<tid>..."). */
    public static boolean matchDpUrl(String url) {
        return url != null && DP_URL.matcher(url).find();
    }

    /** fid and tid of a thread detail link; null when it isn't one. */
    public static String[] matchDpUrlParam(String url) {
        if (url == null) return null;
        Matcher m = DP_URL.matcher(url);
        // find() searches anywhere in the text, so hosts and suffixes are allowed:
        // "/forum-12-thread-345-1-1.html" gives {"12", "345"}.
        return m.find() ? new String[]{m.group(1), m.group(2)} : null;
    }

    public static boolean matchCircleUrl(String url) {
        return url != null && CIRCLE_URL.matcher(url).find();
    }

    /** Medal id and user part of a medal share link; null when it isn't one. */
    public static String[] matchMetalShareUrl(String url) {
        if (url == null) return null;
        Matcher m = MEDAL_URL.matcher(url);
        return m.find() ? new String[]{m.group(1), m.group(2)} : null;
    }

    // ---------------------------------------------------------------- image addresses

    private static final Pattern ATT = Pattern.compile("^(?:https?:)?//(att[23])\\.([^/]+)/(.*)$");

    /**
     * An attachment picture at the given size ("m320x", "no" for the original):
     * https://att3.&lt;host&gt;/&lt;size&gt;/&lt;city&gt;/&lt;path&gt;.
     */
    public static String imgToAtt3Size(String url, String cityName, String size) {
        if (isEmpty(url)) return "";
        String u = url.trim();
        Matcher m = ATT.matcher(u);
        if (m.find()) {
            String host = m.group(2);
            String rest = m.group(3);
            if ("att3".equals(m.group(1))) {
                int slash = rest.indexOf('/');
                rest = slash >= 0 ? rest.substring(slash + 1) : rest;
            }
            // An att2 path has no size folder and is kept whole under the new size.
            return "https://att3." + host + "/" + size + "/" + rest;
        }
        // Full addresses on other hosts are left unchanged.
        if (u.startsWith("http")) return u;
        String city = isEmpty(cityName) ? AppContent.getCityName() : cityName;
        if (isEmpty(city)) city = DEFAULT_CITY;
        String path = u.startsWith("/") ? u.substring(1) : u;
        // Relative paths are put under the city folder unless they already start with it: "a.jpg"
        // becomes "hangzhou/a.jpg", while "/hangzhou/a.jpg" keeps its folder.
        if (!path.startsWith(city + "/")) path = city + "/" + path;
        return "https://" + IMG_ATT3_HOST + "/" + size + "/" + path;
    }

    public static String imgToAtt3Size(String url, String size) {
        return imgToAtt3Size(url, null, size);
    }

    public static String ImgToAtt3Size(String url, String size) {
        return imgToAtt3Size(url, size);
    }

    /** The original of an attachment picture: https://att2.&lt;host&gt;/&lt;city&gt;/&lt;path&gt;. */
    public static String imgToAtt2(String url) {
        if (isEmpty(url)) return "";
        Matcher m = ATT.matcher(url.trim());
        // Addresses that are not attachment hosts come back as given, without trimming.
        if (!m.find()) return url;
        String rest = m.group(3);
        if ("att3".equals(m.group(1))) {
            int slash = rest.indexOf('/');
            // The size folder of an att3 path is dropped, leaving the city and file path that att2
            // serves.
            rest = slash >= 0 ? rest.substring(slash + 1) : rest;
        }
        return "https://att2." + m.group(2) + "/" + rest;
    }

    /** The full-size picture to save. */
    public static String changeImgSize(String url) {
        if (isEmpty(url)) return url;
        // After moving to att2, the "middle_" prefix before the file name is removed:
        // ".../hangzhou/middle_a.jpg" becomes ".../hangzhou/a.jpg".
        return imgToAtt2(url).replace("/middle_", "/");
    }

    // ---------------------------------------------------------------- app and device

    public static boolean isElrimexPackage() {
        return com.elrimex.elrimex.kotlin.utils.CommonUtil.Companion.isElrimexPackage();
    }

    public static boolean isDebug() {
        return ConfigUtil.INSTANCE.getDebug();
    }

    /** The store the app was installed from ("UMENG_CHANNEL" in the manifest). */
    public static String getChannel(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // The value is read as Object because a numeric manifest value is not stored as a
            // string.
            if (meta != null && meta.get("UMENG_CHANNEL") != null) {
                return String.valueOf(meta.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        // "official" when the value is absent or the lookup fails.
        return "official";
    }

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The first part of the User-Agent the app sends. */
    public static String getAgent() {
        String ua = System.getProperty("http.agent");
        // The system http.agent property when set, else a string built from the Android release.
        return isEmpty(ua) ? "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + ")" : ua;
    }

    /** A stable id for this install: ANDROID_ID, else a stored random one. */
    public static String getDeviceid(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        // A blank ANDROID_ID or the one listed value is not used; a stored id is taken instead.
        if (isEmpty(id) || "9774d56d682e549c".equals(id)) {
            id = SpUtil.get("DEVICEID");
            if (isEmpty(id)) {
                // A new 32-hex-character id is made only once and stored, so later calls return
                // the same value.
                id = java.util.UUID.randomUUID().toString().replace("-", "");
                SpUtil.editor().putString("DEVICEID", id).apply();
            }
        }
        return id;
    }

    public static String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) App.instance.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // Only processes that ActivityManager lists are searched; when the pid is not
                // among them, the package name is the answer.
                if (info.pid == pid) return info.processName;
            }
        }
        return App.instance.getPackageName();
    }

    public static String getLauncherPackageName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        if (res == null || res.activityInfo == null) return "";
        // Without a default home app the system's chooser, in package "android", resolves instead,
        // which is no launcher and gives "".
        if ("android".equals(res.activityInfo.packageName)) return "";
        return res.activityInfo.packageName;
    }

    /** The unread count on the app icon of Huawei launchers. */
    public static void huaweiBadge(Context context, int count) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcherClass(context));
            extra.putInt("badgenumber", count);
            // The count goes through the launcher's badge content provider; launchers that lack it
            // make the call throw, which is only logged.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /** The unread count on the app icon of Samsung launchers. */
    public static void sanxingBadge(Context context, int count) {
        // A broadcast that launchers listening for this action read; others ignore it, so it is
        // harmless where unsupported.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClass(context));
        context.sendBroadcast(intent);
    }

    /** The unread count on the app icon of vivo launchers. */
    public static void vivoBadge(Context context, int count) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", launcherClass(context));
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
    }

    private static String launcherClass(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class of the activity that launches the app, which the badge calls name; "" when the
        // package has no launch activity.
        return launch != null && launch.getComponent() != null ? launch.getComponent().getClassName() : "";
    }

    /** The system page of this app, where the user can grant permissions. */
    public static void jumpToAppDetailPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a link with a scheme of another app. */
    public static void startExtApp(Context context, String url) {
        if (isEmpty(url)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LoggerUtil.error(e);
        }
    }

    /** Opens WeChat. */
    public static void getWechatApi(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // A null launch intent means WeChat is not installed; the user gets a toast instead.
        if (intent == null) {
            Toast.makeText(context, R.string.share_install_warm, Toast.LENGTH_SHORT).show();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a WeChat mini program. */
    public static void goToxcx(Context context, String appId, String path, String userName) {
        // A blank appId falls back to the app's own WeChat id from resources.
        IWXAPI api = WXAPIFactory.createWXAPI(context, isEmpty(appId) ? context.getString(R.string.weixin_app_id) : appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always opens the released build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** Hands a WeChat pay order (the server's JSON) to WeChat. */
    public static void wxPay(String payParams, String appId) {
        try {
            JSONObject json = new JSONObject(payParams);
            IWXAPI api = WXAPIFactory.createWXAPI(App.instance, appId);
            // The app id is registered before sending, as the WeChat SDK expects.
            api.registerApp(appId);
            PayReq req = new PayReq();
            // Each field comes from the server's JSON; the app id defaults to the argument and the
            // package value to "Sign=WXPay".
            req.appId = json.optString("appid", appId);
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.sign = json.optString("sign");
            api.sendReq(req);
        } catch (Exception e) {
            // Unparsable order JSON is logged and nothing is sent to WeChat.
            LoggerUtil.error(e);
        }
    }

    /** Signs the WeChat account out of this app's WeChat session data. */
    public static void WXexitDeleteData() {
        SpUtil.editor().remove("WX_OPENID").remove("WX_UNIONID").remove("WX_ACCESS_TOKEN").apply();
    }

    /** Forgets the stored third-party (QQ/WeChat) sign-in tokens. */
    public static void clearTXToken(Context context) {
        context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit()
                .remove("QQ_OPENID").remove("QQ_ACCESS_TOKEN").remove("QQ_EXPIRES_IN")
                .remove("WX_OPENID").remove("WX_ACCESS_TOKEN").apply();
    }

    /** Forgets what was kept while a user's home page was open. */
    public static void clearEnterHishomeSpData(long uid) {
        SpUtil.editor().remove("ENTER_HISHOME_" + uid).apply();
    }

    /** Whether the signed-in user must verify a phone number before posting. */
    public static boolean isNeedRenZhen() {
        // Only signed-in users without a bound phone are asked; signed-out users are not.
        return LoginUser.isLogin() && !LoginUser.INSTANCE.getMobileBind();
    }

    /** Whether a screen reads the clipboard for share commands (not the start screens). */
    public static boolean showCommand(String className) {
        if (className == null) return false;
        // Suffix checks on the class name, so the package in front does not matter.
        return !(className.endsWith(".LoadingActivity") || className.endsWith(".GuideActivity")
                || className.endsWith(".CommandActivity"));
    }

    /** The message the server's error code stands for (res/raw/err); "" when none is known. */
    public static String getErrMessage(Context context, String code) {
        // Double-checked locking: the table is read from the raw resource once; later calls use
        // the volatile field without locking.
        if (sErrProperties == null) {
            synchronized (CommonUtil.class) {
                if (sErrProperties == null) {
                    Properties p = new Properties();
                    try (InputStream in = context.getResources().openRawResource(R.raw.err)) {
                        p.load(in);
                        sErrProperties = p;
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                        // A failed load leaves the field null, so the next call tries again.
                        return "";
                    }
                }
            }
        }
        // Codes are trimmed before lookup and null looks up ""; unknown codes give "".
        return sErrProperties.getProperty(code == null ? "" : code.trim(), "");
    }

    public static String getErrMessage(String code, Context context) {
        return getErrMessage(context, code);
    }

    // ---------------------------------------------------------------- statistics

    /** Queues a statistics code ("<code>_<params>") for sending. */
    public static void setStatistics(String code) {
        if (isEmpty(code)) return;
        try {
            // Failures inside the statistics library are logged and never reach the caller.
            LoadData.getInstance().statisticsDate(code);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public static void setStatistics(String format, Object... args) {
        // Locale.CHINA keeps the formatted numbers the same whatever the device language.
        setStatistics(String.format(Locale.CHINA, format, args));
    }

    // ---------------------------------------------------------------- calendar

    /** Adds an event with reminders to the phone's first calendar. */
    public static boolean addCalender(Context context, String title, String notes, String allDay,
                                      String start, String end, String location, String alarms) {
        try {
            long calId = firstCalendarId(context);
            // No calendar on the phone means no event.
            if (calId < 0) return false;
            long begin = parseTime(start);
            long finish = parseTime(end);
            if (begin < 0) return false;
            // An end that is missing, unreadable or before the start is replaced by one hour after
            // the start.
            if (finish < begin) finish = begin + 60 * 60 * 1000L;
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, notes);
            event.put(CalendarContract.Events.EVENT_LOCATION, location);
            event.put(CalendarContract.Events.DTSTART, begin);
            event.put(CalendarContract.Events.DTEND, finish);
            // Only "1" or "true" (any case) mark the event all-day.
            event.put(CalendarContract.Events.ALL_DAY, "1".equals(allDay) || "true".equalsIgnoreCase(allDay) ? 1 : 0);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The device's time zone is stored with the event.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) return false;
            long eventId = ContentUris.parseId(uri);
            if (isNotEmpty(alarms)) {
                for (String a : alarms.split(",")) {
                    // Alarms are comma-separated minutes; parts that are not all digits are
                    // skipped: "10,abc, 30" gives reminders at 10 and 30 minutes.
                    if (!isNumeric(a.trim())) continue;
                    ContentValues reminder = new ContentValues();
                    reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
                    reminder.put(CalendarContract.Reminders.MINUTES, Integer.parseInt(a.trim()));
                    reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
                }
            }
            return true;
        } catch (Exception e) {
            // Missing calendar permission or a provider failure is logged and reported as false.
            LoggerUtil.error(e);
            return false;
        }
    }

    private static long firstCalendarId(Context context) {
        try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // The query has no order, so this is whichever calendar the provider returns first; -1
            // when there is none.
            if (c != null && c.moveToFirst()) return c.getLong(0);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return -1;
    }

    /** Removes the events with this title. */
    public static void deleteCalendarEvent(Context context, String title) {
        if (isEmpty(title)) return;
        try {
            ContentResolver cr = context.getContentResolver();
            // Deletes events whose title matches exactly, in every calendar.
            cr.delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events.TITLE + "=?", new String[]{title});
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    // ---------------------------------------------------------------- share and navigation

    /** The share sheet for a thread. */
    public static void commonShare(Activity activity, String title, String url, String content,
                                   String imageUrl, long fid, long tid, String cityName) {
        // The board flag passed to Share comes from the size of fid, as isBoard decides.
        Share share = new Share(activity, fid, tid, isBoard(fid), cityName, url);
        // Blank content falls back to the title as the share text.
        share.Share(title, isEmpty(content) ? title : content, imageUrl, 0, false, "0");
    }

    /** The share sheet for a thread item of a list. */
    public static void commonShareTie(Context context, String url, ShareData data) {
        // The share sheet needs an Activity; other contexts and null data do nothing.
        if (!(context instanceof Activity) || data == null) return;
        commonShare((Activity) context, data.getSubject(), url, data.getContent(), data.getImg(),
                data.getFid(), data.getTid(), data.getCityName());
    }

    public static void doShare(Context context, ShareData data) {
        if (data == null) return;
        commonShareTie(context, data.getUrl(), data);
    }

    /** Opens a board (boardType != 0) or a forum thread list. */
    public static void gotoBBS(Activity activity, int boardType, long bid, long fid, String cityName) {
        Intent intent = new Intent();
        // A board with a non-zero type opens the business list, a board without one the interest
        // list, and without a board the forum list by fid.
        if (bid > 0 && boardType != 0) {
            intent.setClass(activity, BusinessGroupThreadListActivity.class);
            intent.putExtra("bid", bid);
        } else if (bid > 0) {
            intent.setClass(activity, InterestGroupThreadListActivity.class);
            intent.putExtra("bid", bid);
        } else {
            intent.setClass(activity, ForumThreadsListActivity.class);
            intent.putExtra("fid", fid);
        }
        // The city goes along in every case, so the list can build addresses for the right city
        // host.
        intent.putExtra("cityName", cityName);
        activity.startActivity(intent);
    }
}
