/*
 * Static helpers for version checks, date reformatting, input validation, image and URL parsing,
 * forum level labels and HTML text building. Version checks strip the dots from version strings
 * and compare the results as doubles against one of three values: the installed app's versionName
 * from getVerName, a fixed literal, or the "WEBVIEWMODEVERSION" value held in SpUtil. Password
 * validation runs isRightPwd first, which then asks isLegalPWD to test the password against the
 * space-separated "BLACKLISTPWD" preference and shows a toast for each failure. Most methods catch
 * exceptions, log them through LoggerUtil and return a fallback value.
 */
package com.elrimex.elrimex.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.TextUtils;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;

public class StringUtil
{

    /**
     * Returns true only when versionStr, with its dots removed, is greater than both the stored
     * WEBVIEWMODEVERSION and the literal version. For example, "2.0.0" becomes 200 before the
     * comparison. A null or empty string returns false, and so does a parse failure after it is
     * logged.
     */
    public static boolean checkDown(String versionStr)
    {
        if (versionStr == null || versionStr.length() <= 0)
        {
            return false;
        }
        else
        {
            try
            {
                double inSideVersionCode = 0;
                double APKversionCode = 0;
                if (!android.text.TextUtils.isEmpty(versionStr))
                    inSideVersionCode = Double.parseDouble(versionStr.replaceAll("\\.", ""));
                if (!android.text.TextUtils.isEmpty("9.6.7.01"))
                    APKversionCode = Double.parseDouble("9.6.7.01".replaceAll("\\.", ""));
                // When nothing is stored, the default "1.1.1" is used, which becomes 111.
                double WEBVIEWMODEVERSION = Double.parseDouble(SpUtil.get("WEBVIEWMODEVERSION", "1.1.1").replaceAll("\\.", ""));
                if (inSideVersionCode > WEBVIEWMODEVERSION && inSideVersionCode > APKversionCode)
                    return true;
            }
            catch (Exception e)
            {
                LoggerUtil.error(e);
            }
        }
        return false;
    }

    /**
     * Resolves the resource through App.instance, so the application instance must already exist.
     */
    public static String getString(int resId)
    {
        return App.instance.getString(resId);
    }

    /**
     * Returns true when the installed version number is greater than versionStr, or equal to it
     * when allowSame is set. For example, app "3.2.0" gives 320 and versionStr "3.1.9" gives 319,
     * so the result is true. If getVerName returns "", parseDouble throws, and the catch logs it
     * and returns false.
     */
    public static boolean checkMiniVisible(Context context, String versionStr, boolean allowSame)
    {
        if (versionStr == null || versionStr.length() <= 0)
        {
            return false;
        }
        else
        {
            try
            {
                double inSideVersionCode = 0;
                if (!TextUtils.isEmpty(versionStr))
                    inSideVersionCode = Double.parseDouble(versionStr.replaceAll("\\.", ""));
                double APKversionCode = Double.parseDouble(getVerName(context).replaceAll("\\.", ""));
                if (APKversionCode > inSideVersionCode || (allowSame && APKversionCode == inSideVersionCode))
                    return true;
            }
            catch (Exception e)
            {
                LoggerUtil.error(e);
            }
        }
        return false;
    }

    /**
     * Calls the three-argument form with allowSame set to true, so an equal version also counts.
     */
    public static boolean checkMiniVisible(Context context, String versionStr)
    {
        return checkMiniVisible(context, versionStr, true);
    }

    /**
     * The sense is the reverse of checkMiniVisible. An empty versionStr or a parse failure gives
     * true, and the result is false only when the installed version is strictly greater.
     */
    public static boolean checkVisible(Context context, String versionStr)
    {
        if (versionStr == null || versionStr.length() <= 0)
        {
            return true;
        }
        else
        {
            try
            {
                double inSideVersionCode = 0;
                if (!android.text.TextUtils.isEmpty(versionStr))
                    inSideVersionCode = Double.parseDouble(versionStr.replaceAll("\\.", ""));
                double APKversionCode = Double.parseDouble(getVerName(context).replaceAll("\\.", ""));
                if (APKversionCode > inSideVersionCode)
                    return false;
            }
            catch (Exception e)
            {
                LoggerUtil.error(e);
            }
            return true;
        }
    }

    /**
     * Returns true when the stored WEBVIEWMODEVERSION, with dots removed, is at least the literal
     * version. Because SpUtil falls back to "1.1.1", the empty branch is taken only when an empty
     * value was stored.
     */
    public static boolean checkVersion()
    {
        String inSideVersionCode = SpUtil.get("WEBVIEWMODEVERSION", "1.1.1");
        if (inSideVersionCode == null || inSideVersionCode.length() <= 0)
        {
            return false;
        }
        else
        try
        {
            double ww = 0;
            double WEBVIEWMODEVERSION = 0;
            if (!android.text.TextUtils.isEmpty(inSideVersionCode))
                ww = Double.parseDouble(inSideVersionCode.replaceAll("\\.", ""));
            if (!android.text.TextUtils.isEmpty("9.6.7.01"))
                WEBVIEWMODEVERSION = Double.parseDouble("9.6.7.01".replaceAll("\\.", ""));
            if (ww >= WEBVIEWMODEVERSION)
                return true;
        }
        catch (Exception e)
        {
            LoggerUtil.error(e);
        }
        return false;
    }


    /**
     * Returns "" when the package is not found. Callers that parse the result then end up in their
     * own catch blocks.
     */
    public static String getVerName(Context context)
    {
        String verName = "";
        try
        {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            LoggerUtil.error(e);
        }
        return verName;
    }

    /**
     * Uses "." as the separator between year, month and day.
     */
    public static String dateToSub(String timeStamp)
    {
        return dateToSub(timeStamp, ".");
    }

    /**
     * Parses the input as "yyyy-MM-dd HH:mm:ss" and writes back only the date part, joined by
     * shortDateSpliter. For example, the separator "/" gives year/month/day with slashes. Input
     * that does not parse is returned unchanged, and null or blank input gives "". Formatters are
     * created on each call with the default locale.
     */
    public static String dateToSub(String timeStamp, String shortDateSpliter)
    {
        if (timeStamp != null && timeStamp.trim().length() != 0)
        {
            String timeStr = "";
            SimpleDateFormat timenewformatter = null;
            Date d1 = null;
            try
            {
                timenewformatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                d1 = timenewformatter.parse(timeStamp);
                timenewformatter = new SimpleDateFormat("yyyy" + shortDateSpliter + "MM" + shortDateSpliter + "dd");
                timeStr = timenewformatter.format(d1);
            }
            catch (Exception e)
            {
                LoggerUtil.error(e);
                return timeStamp;
            }
            return timeStr;
        }
        else
        {
            return "";
        }
    }

    /**
     * The whole string must match. The local part may use letters, digits, '_', '-', '.' and '+'.
     * The domain is either a bracketed run of three dotted numbers or dot-terminated labels,
     * followed by 2–4 letters or 1–3 digits and an optional ']'.
     */
    public static boolean isCellemail(String strInfo)
    {
        String regex = "^([a-zA-Z0-9_\\-\\.\\+]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(strInfo);
        return m.matches();
    }

    /**
     * The whole string must match. The scheme must be http, ftp or https, followed by a host with
     * at least one dot-separated segment and an optional path tail.
     */
    public static boolean isCellUrl(String strInfo)
    {
        String regex = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(strInfo);
        return m.matches();
    }

    /**
     * Accepts exactly 11 digits whose first digit is 1. Null or empty input gives false.
     */
    public static boolean isCellphone(String strInfo)
    {
        if (TextUtils.isEmpty(strInfo))
            return false;
        String regex = "1[0-9]{10}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(strInfo);
        return m.matches();
    }

    /**
     * Returns true when pwd equals an entry of the blacklist preference, so true means the
     * password is denied. The value is split on single spaces; with no space, the whole value is
     * the only entry. An empty preference gives false.
     */
    public static boolean isLegalPWD(String pwd)
    {
        String blacks = SpUtil.get("BLACKLISTPWD");
        boolean isDenyPwd = false;
        if (blacks.length() > 0)
        {
            if (blacks.contains(" "))
            {
                String[] b = blacks.split(" ");
                for (String s : b)
                {
                    if (s.equals(pwd))
                    {
                        isDenyPwd = true;
                        break;
                    }
                }
            }
            else
            {
                if (blacks.equals(pwd))
                {
                    isDenyPwd = true;
                }
            }
        }
        return isDenyPwd;
    }

    /**
     * Matches a URL that contains "/lou-<digits>-thread-<digits>-" anywhere in it. A null URL
     * gives false.
     */
    public static boolean isLouThread(String url)
    {
        if (url == null)
        {
            return false;
        }
        else
        {
            Pattern liPattern = Pattern.compile(".*/lou-\\d+?-thread-\\d+?-.*");
            Matcher matcher = liPattern.matcher(url);
            return matcher.matches();
        }
    }

    /**
     * Empty input is rejected first because the pattern "[0-9]*" would otherwise match an empty
     * string.
     */
    public static boolean isNumeric(String strNum)
    {
        if (!TextUtils.isEmpty(strNum))
        {
            Pattern pattern = Pattern.compile("[0-9]*");
            return pattern.matcher(strNum).matches();
        }
        else
        {
            return false;
        }
    }

    /**
     * The checks run in this order: length 8–32, no spaces, not blacklisted. The first check that
     * fails shows its toast and returns false.
     */
    public static boolean isRightPwd(Context context, String str)
    {
        if (TextUtils.isEmpty(str) || str.length() < 8 || str.length() > 32)
        {
            ToastShow.show(context, R.string.password_short_or_long);
            return false;
        }
        if (str.contains(" "))
        {
            ToastShow.show(context, R.string.pwd_space);
            return false;
        }
        if(StringUtil.isLegalPWD(str))
        {
            ToastShow.show(context, R.string.pwd_easy);
            return false;
        }
        return true;
    }

    /**
     * Replaces the characters at indices 3 to 6 with '*'. For example, "abcdefghij" becomes
     * "abc****hij" and "abcdefg" becomes "abc****". Input of length 6 or less, including empty,
     * gives "".
     */
    public  static String hideSomeNum(String pNumber)
    {
        if (TextUtils.isEmpty(pNumber) || pNumber.length() <= 6)
            return "";
        StringBuilder nbuilder = new StringBuilder();
        for(int i=0;i<pNumber.length();i++)
        {
            char c = pNumber.charAt(i);
            if (i >= 3 && i <= 6)
                nbuilder.append('*');
            else
                nbuilder.append(c);
        }

        return nbuilder.toString();
    }

    public static int getLength(String value)
    {
        int length = 0;
        for (int i = 0; i < value.length(); i++)
        {
            //全角字符按2个长度计算
            if (value.substring(i, i + 1).matches("[\u0391-\uffe5]"))
                length += 2;
            else
                length++;
        }
        return length;
    }

    /**
     * Input that starts with "[" is parsed as a JSON string array through Gson; any other input is
     * split on commas. Empty entries are skipped, and each remaining entry is mapped by
     * CommonUtil.imgToAtt3Size. The size defaults to "m320x". The result is null for empty input,
     * a zero-length array or an exception, and it can be an empty list when every entry is empty.
     */
    public static ArrayList<String> parseImage(String imgstr, String cityname, String targetSize)
    {

        if (CommonUtil.isEmpty(imgstr))
            return null;
        if (CommonUtil.isEmpty(targetSize))
            targetSize = "m320x";
        try
        {
            imgstr = imgstr.trim();
            String[] images = null;
            if (imgstr.startsWith("["))
            {
                images = GsonUtil.getGson().fromJson(imgstr, String[].class);
            }
            else
            {
                images = imgstr.split(",");
            }
            if (images != null && images.length > 0)
            {
                ArrayList<String> imagList = new ArrayList<String>();
                for (String image : images)
                {
                    if (CommonUtil.isNotEmpty(image))
                    {
                        imagList.add(CommonUtil.imgToAtt3Size(image, cityname, targetSize));
                    }
                }
                return imagList;
            }
        }
        catch (Exception e)
        {
            LoggerUtil.error(e);
        }
        return null;
    }

    /**
     * Uses the default target size.
     */
    public static ArrayList<String> parseImage(String imgstr, String cityname)
    {
        return parseImage(imgstr, cityname, null);
    }

    /**
     * Uses no city name and the default target size.
     */
    public static ArrayList<String> parseImage(String imgstr)
    {
        return parseImage(imgstr, null);
    }

    /**
     * Replaces the primary clip with a plain-text clip that carries the given label.
     */
    public static void copyToClipboard(Context context, CharSequence label, CharSequence text)
    {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Adds a "V0 " to "V19 " prefix to each of the twenty ranked level names. Listed staff and
     * special role names come back unchanged, as does any name that matches nothing. Null or empty
     * input gives "".
     */
    public static String getLevelClass(String levelName)
    {
        if (levelName == null || levelName.length() <= 0)
            return "";
        if (levelName.equals("无房户"))
            return "V0 无房户";
        else if (levelName.equals("单身公寓"))
            return "V1 单身公寓";
        else if (levelName.equals("酒店公寓"))
            return "V2 酒店公寓";
        else if (levelName.equals("豪华公寓"))
            return "V3 豪华公寓";
        else if (levelName.equals("舒适小套"))
            return "V4 舒适小套";
        else if (levelName.equals("舒适中套"))
            return "V5 舒适中套";
        else if (levelName.equals("舒适大套"))
            return "V6 舒适大套";
        else if (levelName.equals("联体排屋"))
            return "V7 联体排屋";
        else if (levelName.equals("个性排屋"))
            return "V8 个性排屋";
        else if (levelName.equals("风情排屋"))
            return "V9 风情排屋";
        else if (levelName.equals("小院别墅"))
            return "V10 小院别墅";
        else if (levelName.equals("花园别墅"))
            return "V11 花园别墅";
        else if (levelName.equals("山地别墅"))
            return "V12 山地别墅";
        else if (levelName.equals("温馨庄园"))
            return "V13 温馨庄园";
        else if (levelName.equals("奢华庄园"))
            return "V14 奢华庄园";
        else if (levelName.equals("皇家庄园"))
            return "V15 皇家庄园";
        else if (levelName.equals("四海宫殿"))
            return "V16 四海宫殿";
        else if (levelName.equals("紫禁之巅"))
            return "V17 紫禁之巅";
        else if (levelName.equals("一统天下"))
            return "V18 一统天下";
        else if (levelName.equals("笑傲江湖"))
            return "V19 笑傲江湖";
        else if (levelName.equals("超级版主"))
            return "超级版主";
        else if (levelName.equals("贵宾"))
            return "贵宾";
        else if (levelName.equals("版主"))
            return "版主";
        else if (levelName.equals("管理员"))
            return "管理员";
        else if (levelName.equals("超版"))
            return "超版";
        else if (levelName.equals("单身用户"))
            return "单身用户";
        else if (levelName.equals("禁止发言"))
            return "禁止发言";
        return levelName;
    }

    /**
     * True only for the same twenty ranked names that getLevelClass gives a V prefix. A null role
     * throws.
     */
    public static boolean needShowLevel(String role)
    {
        return (role.equals("无房户") || role.equals("单身公寓") || role.equals("酒店公寓") || role.equals("豪华公寓") || role.equals("舒适小套") ||
                role.equals("舒适中套") || role.equals("舒适大套") || role.equals("联体排屋") || role.equals("个性排屋") || role.equals("风情排屋") ||
                role.equals("小院别墅") || role.equals("花园别墅") || role.equals("山地别墅") || role.equals("温馨庄园") || role.equals("奢华庄园") ||
                role.equals("皇家庄园") || role.equals("四海宫殿") || role.equals("紫禁之巅") || role.equals("一统天下") || role.equals("笑傲江湖"));
    }

    /**
     * Finds the forum thread pattern anywhere in the URL, ignoring case. With no match the result
     * is null. With a match, the array has groupCount() entries filled from group index 0 upward.
     */
    public static String[] getThreadInfo(String url)
    {
        String regex = "https?://([^/]+)/forum-(.+?)-thread-(.+?)-(.+?)-1.html";
        Pattern regexImage = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = regexImage.matcher(url);
        String[] info = null;
        try
        {
            if (m.find())
            {
                info = new String[m.groupCount()];
                for (int i = 0; i < m.groupCount(); i++)
                {
                    info[i] = m.group(i);
                }
            }
        }catch(Exception e)
        {
            LoggerUtil.error(e);
        }
        return info;
    }

    /**
     * Takes the last path segment, removes "middle_" and finds the first "<digits>x<digits>" match
     * (an upper-case X also matches). For example, "a/middle_pic_640x480.jpg" gives [640, 480]. It
     * returns null when nothing matches or the numbers are not numeric, and an overflow in
     * Integer.valueOf is caught and also gives null.
     */
    public static int[] getPictureSize(String imgUrl)
    {
        if (imgUrl == null)
            return null;
        String name = imgUrl;
        if (imgUrl.indexOf("/") > -1)
        {
            name = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
        }
        name = name.replace("middle_", "");
        String[] imageSize = null;
        String regex = "(\\d+)x(\\d+)";
        Pattern regexImage = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = regexImage.matcher(name);
        try
        {
            if (m.find())
            {
                imageSize = new String[m.groupCount() + 1];
                for (int i = 0; i < m.groupCount() + 1; i++)
                {
                    imageSize[i] = m.group(i);
                }
            }
            if(imageSize !=null &&imageSize.length>=3&& CommonUtil.isNumeric(imageSize[2])&& CommonUtil.isNumeric(imageSize[1]))
                return new int[] { Integer.valueOf(imageSize[1]), Integer.valueOf(imageSize[2]) };
        }
        catch(Exception e)
        {
            LoggerUtil.error(e);
        }
        return null;
    }

    /**
     * The buffer is sized to the file's length, so a file that does not exist has length 0 and
     * gives "" after its error is logged. The bytes are decoded as UTF-8.
     */
    public static String readToString(String fileName)
    {
        File file = new File(fileName);
        byte[] byteArray = new byte[Long.valueOf(file.length()).intValue()];
        FileInputStream fis;
        try
        {
            fis = new FileInputStream(file);
            fis.read(byteArray);
            fis.close();
        }
        catch (FileNotFoundException e)
        {
            LoggerUtil.error(e);
        }
        catch (IOException e)
        {
            LoggerUtil.error(e);
        }
        String encoding = "UTF-8";
        try
        {
            return new String(byteArray, encoding);
        }
        catch (UnsupportedEncodingException e)
        {
            System.err.println("The OS does not support " + encoding);
            LoggerUtil.error(e);
            return null;
        }
    }

    /**
     * Wraps content (null becomes "") in a font tag whose color is the int written in decimal, and
     * optionally wraps that in a <b> tag. The markup is then substituted into origin, which must
     * contain a single %s, and the result is converted with Html.fromHtml.
     */
    public static Spanned fromHtml(String origin, String content, int color, boolean needBlod)
    {
        String h =  String.format(
                "<font color=%s>%s</font>",//span
                color,
                content==null?"":content
        );
        if (needBlod) {
            h = String.format(
                    "<b>%s</b>",
                    h
            );
        }
        h = String.format( //html
                Locale.getDefault(),
                origin,
                h
        );
        return android.text.Html.fromHtml(h);
    }

    /**
     * @param siteName siteName[]
     * @return 第一个非空的名称，没有则返回当前城市名
     */
    public static String getCityNameLocalDef(String... siteName)
    {
        // A null or empty argument array falls back to AppContent.getCityName(), just like an
        // array with no non-empty entry.
        if(siteName ==null|| siteName.length==0)
            return AppContent.getCityName();
        for(String tmp:siteName)
        {
            if(CommonUtil.isNotEmpty(tmp))
                return tmp;
        }
        return AppContent.getCityName();
    }

    /**
     * Returns "" for null or for the placeholder subject literal after trimming; any other subject
     * is returned trimmed.
     */
    public static String getSubjectStr(String subject)
    {
        if(subject ==null|| "无标题".equals(subject.trim()))
            return "";
        else
            return subject.trim();
    }

    /**
     * Formats origin with the default locale, filling it with one argument.
     */
    public static String format(String origin, String params) {
        return String.format(Locale.getDefault(),origin,params);
    }

    /**
     * Decides whether subject is a prefix of the content. Tags, emoji codes and HTML escapes are
     * stripped from the content and truncated emoji markers from the subject, then both pass
     * through CommonUtil.replaceBlank before the startsWith test. An empty subject or content
     * gives false.
     */
    public static Boolean isSubjectFromContent(String subject,String content)
    {
        if(CommonUtil.isEmpty(subject)||CommonUtil.isEmpty(content))
            return false;
        //只比较内容的前400个字符
        if (content.length()>400)
        {
            content = content.substring(0,400);
        }
        //去掉标题末尾被截断的表情标记
        if (subject.endsWith("["))
        {
            subject = subject.substring(0,subject.length()-1);
        }else if (subject.endsWith("[表"))
        {
            subject = subject.substring(0,subject.length()-2);
        }else if (subject.endsWith("[表情"))
        {
            subject = subject.substring(0,subject.length()-3);
        }

        // After the truncated tail is trimmed, every complete marker still in the subject is
        // removed.
        subject = subject.replace("[表情]", "");

        //去除<>标签
        String contentChange = Pattern.compile("<[^>]+>", 2).matcher(content).replaceAll("");
        //表情转换为字符串
        contentChange = EmojiConverter.EMoji2String(contentChange, App.instance);
        //去除内容[ej=28]格式
        contentChange = contentChange.replaceAll("\\[ej=.*?]", "");

        //给所有转译还原
        String s = StringEscapeUtils.unescapeHtml4(contentChange);
        return CommonUtil.replaceBlank(s).startsWith(CommonUtil.replaceBlank(subject));
    }

    private static String getWholeUrl(String purl,String cityName)
    {
        if(CommonUtil.isEmpty(purl))
            return "";
        String cur = purl.trim();
        if(cur.startsWith("//"))
            return "https:"+cur;
        else if(cur.startsWith("/")&&!CommonUtil.isEmpty(cityName))
            return "https://"+CommonUtil.getCityToDomin(App.instance,cityName)+cur;
        return cur;
    }

    /**
     * An empty city is replaced with "hangzhou", so root-relative paths always get a domain.
     */
    public static String getWholeUrlDefaltHangzhou(String purl,String cityName)
    {
        return getWholeUrl(purl,CommonUtil.isEmpty(cityName)? "hangzhou":cityName);
    }

}
