/*
 * Intercepts paste to split shared content into a link and the remaining text. The HTML-unescaped
 * clipboard text is searched with PatternString.APP_SHARE_URL. If nothing matches, the text
 * replaces the selection like a plain paste. If there is a match, this field's whole content is
 * replaced by the text after the match. The extracted link is written to the EditText passed to
 * setEditText, if one was set.
 */
package com.elrimex.elrimex.view.edittext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elrimex.elrimex.common.PatternString;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;

public class LinkEditText extends AppCompatEditText {

    /**
     * Target for the extracted link. It stays null until setEditText is called, and then the link
     * is dropped.
     */
    private EditText editText;

    public LinkEditText(Context context) {
        super(context);
    }

    public LinkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //文本长按弹出菜单回调
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            String url, link;
            //通过getSystemService获取剪切板
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            //如果剪贴板存在
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                //先从剪切板中获取文本
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemAt(0).getText() != null) {
                    url = clip.getItemAt(0).getText().toString();
                } else {
                    url = "";
                }
                // An empty clipboard, or one with no text, is left to the default paste handling.
                if (TextUtils.isEmpty(url)) {
                    return super.onTextContextMenuItem(id);
                } else {
                    link = "";
                }
                //声明一个SpannableStringBuilder对象来格式化过滤URL
                SpannableStringBuilder Spanner = new SpannableStringBuilder();
                Spanner.append(StringEscapeUtils.unescapeHtml4(url));

                //开始正则匹配
                Pattern p = Pattern.compile(PatternString.APP_SHARE_URL);
                Matcher shareMatcher = p.matcher(Spanner);
                while (shareMatcher.find()) {
                    // Each match overwrites link, so only the last one counts. Dropping the first
                    // character and the last two leaves a 10-character match as a 7-character
                    // link.
                    link = shareMatcher.group(0).substring(1, shareMatcher.group(0).length() - 2);
                }

                if (TextUtils.isEmpty(link)) {
                    Editable editText = getText();
                    if (editText != null) {
                        int start = Selection.getSelectionStart(editText);
                        int end = Selection.getSelectionEnd(editText);
                        if (end < start) {
                            int temp = start;
                            start = end;
                            end = temp;
                        }
                        editText.replace(start, end, Spanner);
                    }
                } else {
                    // Skips link.length() + 3 characters, which is the full match length. A
                    // 10-character match at index 0 leaves the text from index 10. setText
                    // replaces the whole field, not just the selection.
                    setText(Spanner.toString().substring(link.length() + 3));

                    if (editText != null && !TextUtils.isEmpty(link)) {
                        editText.setText(link);
                    }
                }
                // Returning true stops the default paste from inserting the clipboard again.
                return true;
            }
        }

        return super.onTextContextMenuItem(id);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }
}
