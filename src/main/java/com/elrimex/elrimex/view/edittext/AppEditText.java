/*
 * Replaces the normal paste with a filtered one. The clipboard text is HTML-unescaped and each
 * PatternString.URL match is checked against a whitelist, which is read once per view from the
 * "writeUrl" preference. A whitelisted link is replaced in the text by a LinkMention span labelled
 * "网页链接". Any link that matches no entry triggers a warning toast, but the text is still pasted.
 * The result replaces the current selection, and pastes with no primary clip use the default
 * handling.
 */
package com.elrimex.elrimex.view.edittext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.elrimex.elrimex.common.PatternString;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.AddLinkModel;
import com.elrimex.elrimex.view.mention.LinkMention;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;

public class AppEditText extends AppCompatEditText {
    //发帖白名单
    private final List<String> whiteUrlList = new ArrayList<>();

    public AppEditText(Context context) {
        super(context);
        initWhiteUrl();
    }

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWhiteUrl();
    }

    public AppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWhiteUrl();
    }

    /**
     * With commas, each entry loses its last character, and its leading "." too: ".abc.com/" and
     * "abc.com/" both become "abc.com". A single entry with no comma is trimmed the same way only
     * if it starts with "."; otherwise it is stored unchanged.
     */
    private void initWhiteUrl(){
        String writeUrl = SpUtil.get("writeUrl");
        if (!TextUtils.isEmpty(writeUrl)){
            if (writeUrl.contains(",")){
                String [] writeUrlList = writeUrl.split(",");
                for (int i = 0; i < writeUrlList.length;i++){
                    if (writeUrlList[i].startsWith(".")){
                        whiteUrlList.add(writeUrlList[i].substring(1, writeUrlList[i].length() - 1));
                    }else{
                        whiteUrlList.add(writeUrlList[i].substring(0, writeUrlList[i].length() - 1));
                    }
                }
            }else{
                if(writeUrl.startsWith(".")){
                    whiteUrlList.add(writeUrl.substring(1, writeUrl.length() - 1));
                }else{
                    whiteUrlList.add(writeUrl);
                }
            }
        }
    }

    //文本长按弹出菜单回调
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            //通过getSystemService获取剪切板
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            //如果剪贴板存在
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                String url;
                //先从剪切板中获取文本
                ClipData clip = clipboard.getPrimaryClip();
                // Only the first clip item is read. If it has no text, an empty string is pasted,
                // which still deletes any selected text.
                if (clip != null && clip.getItemAt(0).getText() != null)
                    url = clip.getItemAt(0).getText().toString();
                else
                    url = "";
                //声明一个SpannableStringBuilder对象来格式化过滤URL
                SpannableStringBuilder Spanner = new SpannableStringBuilder();
                // HTML entities are decoded before matching, so "&amp;" in a link is matched and
                // pasted as "&".
                Spanner.append(StringEscapeUtils.unescapeHtml4(url));
                //开始正则匹配
                Pattern p = Pattern.compile(PatternString.URL);
                Matcher urlMentionMatcher = p.matcher(Spanner);
                // Each replacement is counted as the label plus two characters. A 20-character
                // link with the 4-character label adds 4 + 2 - 20 = -14.
                int addLength = 0; //当前替换之后已经添加的长度,防止因字符串替换导致其他正则匹配下标乱掉
                boolean isLegal=true;
                while (urlMentionMatcher.find()) {
                    int chk = 0;
                    // Substring test on the link's host only (a "www." link is read as http): the
                    // first whitelist entry contained in the host wins and no further entries are
                    // checked.
                    String link = urlMentionMatcher.group(0);
                    String host = Uri.parse(link.startsWith("www.") ? "http://" + link : link).getHost();
                    // A null host, or an empty whitelist, skips the loop, so that link counts as
                    // not whitelisted.
                    for (int i=0;host != null && i<whiteUrlList.size();i++) {
                        if (host.contains(whiteUrlList.get(i))) { //set url as mention_url
                            // The mention keeps the matched link text after HTML unescaping, not
                            // the raw clipboard text.
                            AddLinkModel mention_url = new AddLinkModel(urlMentionMatcher.group(0), "网页链接");
                            LinkMention urlMention = new LinkMention(mention_url, getContext());
                            int s = urlMentionMatcher.start(0) + addLength;
                            int e = s + urlMentionMatcher.group(0).length();
                            Spanner.replace(s, e, urlMention.getSpanableString());
                            addLength = addLength + mention_url.getName().length() + 2 - urlMentionMatcher.group(0).length();
                            chk = 1;
                            break;
                        }
                    }
                    // A link with no matching entry stays plain text but marks the whole paste as
                    // having an outside link.
                    if(chk==0){
                        isLegal=false;
                    }
                }
                if(!isLegal){
                    // The toast is only a warning; the filtered text is still inserted below.
                    ToastShow.show(getContext(),"存在外网链接，请重新编辑");
                }
                Editable editText = getText();
                if (editText != null) {
                    int start = Selection.getSelectionStart(editText);
                    int end = Selection.getSelectionEnd(editText);
                    // The selection can run backwards when made from end to start, so the bounds
                    // are ordered before replace.
                    if (end < start) {
                        int temp = start;
                        start = end;
                        end = temp;
                    }
                    editText.replace(start, end, Spanner);
                }
                // Returning true stops the default paste, so the clipboard is not inserted a
                // second time.
                return true;
            }
        }

        return super.onTextContextMenuItem(id);
    }

}
