/*
 * Holds one reply message with its author, an optional reply-to user and ids, and turns it into
 * display text. getJointContent builds a styled sequence in a fixed order: clickable author name,
 * optional reply word and reply-to name, the message with link markup turned into an icon plus
 * label, @-user markup turned into clickable names, and finally expressions. getCopyContent
 * applies only the @-user replacement, for plain text. setMessageAtTransform unescapes HTML and
 * rewrites @ markup through SeedingPostUtils before storing.
 */
package com.elrimex.elrimex.model;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.PatternString;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.URLSpanNoUnderLine;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.span.LinkImageSpan;
import com.elrimex.elrimex.view.span.UserAtClickableSpan;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;

public class LouCircleReplySimpeData implements Serializable{

	/**
	 * pid defaults to the string "0" rather than null.
	 */
	private String pid = "0";
	private long author_uid;
	private String author_user_name;
	private long reply_uid;
	private String reply_user_name;
	private String message;

	public long getAuthor_uid() {
		return author_uid;
	}

	/**
	 * The raw name is stored by the setter, and CommonUtil.renderName is applied on every read.
	 */
	public String getAuthor_user_name() {
		return CommonUtil.renderName(this.author_user_name);
	}
	
	/**
	 * Replaces each AT_USER match with its group 2 text. index adds up the length change of
	 * earlier replacements and is added to each match start. For example, after a 20-char match
	 * becomes a 5-char name, later offsets shift by -15.
	 */
	public String getCopyContent(){
		StringBuilder sb = new StringBuilder(getMessage());
		Pattern pattern = Pattern.compile(PatternString.AT_USER);
		Matcher matcher = pattern.matcher(sb);
		int index = 0;
		while (matcher.find()) {
			int offset = matcher.start(0) + index;
			sb.replace(offset, offset+matcher.group(0).length(), matcher.group(2));
			index += matcher.group(2).length() - matcher.group(0).length();
		}
		return sb.toString();
	}

	public CharSequence getJointContent() {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// When a reply-to name exists, the author name gets no colon, because the colon follows
		// the reply-to name instead. This gives "author reply-word target：msg" versus
		// "author：msg".
		boolean isHasReplyName = CommonUtil.isNotEmpty(getReply_user_name());
		if (CommonUtil.isNotEmpty(getAuthor_user_name()) ) {
			SpannableString ss = new SpannableString(getAuthor_user_name() + (isHasReplyName?"":"："));
			ss.setSpan(
					new UserAtClickableSpan(R.color.color_text, Typeface.DEFAULT,
							getAuthor_uid(), null), 0, ss.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			builder.append(ss);
		}
		if (isHasReplyName) {
			builder.append("回复");
			SpannableString ss = new SpannableString(getReply_user_name() + "：");
			ss.setSpan(
					new UserAtClickableSpan(R.color.color_text, Typeface.DEFAULT,
							getReply_uid(), null), 0, ss.length(),
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			builder.append(ss);
		}
		builder.append(getMessage());
		// Each LINK match becomes "#" plus its label. The "#" gets a link image span, and "#" plus
		// the label gets a URL span. index grows by label length + 1 − match length; for example,
		// a 30-char match with a 4-char label gives −25.
		if (getMessage().length() > 0) {
			Pattern pattern = Pattern.compile(PatternString.LINK);
			Matcher matcher = pattern.matcher(builder);
			int index = 0;
			while (matcher.find()) {
				String url = "";
				String content = "";
				// If reading a group fails, url and content both stay "", so the equality test
				// below swaps in the fixed label.
				try {
					url = matcher.group(1);
					content = matcher.group(2);
				} catch (Exception e) {
					LoggerUtil.error(e);
				}
				if (url.equals(content)) {
					content = "网页链接";
				}
				int offset = matcher.start(0) + index;
				builder.replace(offset, offset + matcher.group(0).length(), "#"
						+ content);
				builder.setSpan(new LinkImageSpan(App.instance, App.linkBitmap),
						offset, offset + "#".length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				builder.setSpan(
						new URLSpanNoUnderLine(2, url),
						offset,
						offset + content.length() + "#".length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				index += content.length() - matcher.group(0).length() + "#".length();
			}
		}
		// Runs after link replacement, on the already-edited builder. Group 1 is parsed as the
		// uid, and a parse failure leaves 0. Group 2 replaces the whole match and is spanned in
		// the primary color.
		Pattern pattern = Pattern.compile(PatternString.AT_USER);
		Matcher matcher = pattern.matcher(builder);
		int index = 0;
		while (matcher.find()) {
			long uid = 0;
			try {
				uid = Long.parseLong(matcher.group(1));
			} catch (Exception e) {
			}
			int offset = matcher.start(0) + index;
			builder.replace(offset, offset+matcher.group(0).length(), matcher.group(2));
			builder.setSpan(new UserAtClickableSpan(R.color.color_primary, Typeface.DEFAULT,
					uid, null), offset, offset + matcher.group(2).length(),
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			index += matcher.group(2).length() - matcher.group(0).length();
		}
		// Expressions are replaced last, so the offsets used for links and @-users above are not
		// disturbed.
		ExpressionAdapter.replaceExpression(App.instance, builder);
		return builder;
	}

	/**
	 * Never returns null, so the StringBuilder and length calls above are safe on an unset
	 * message.
	 */
	public String getMessage() {
		return this.message == null ? "" : this.message;
	}

	public String getPid() {
		return pid;
	}

	public long getReply_uid() {
		return reply_uid;
	}

	public String getReply_user_name() {
		return CommonUtil.renderName(this.reply_user_name);
	}

	public void setAuthor_uid(long author_uid) {
		this.author_uid = author_uid;
	}

	public void setAuthor_user_name(String author_user_name) {
		this.author_user_name = author_user_name;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * null or empty input is stored unchanged, and only non-empty text is unescaped and rewritten.
	 */
	public void setMessageAtTransform(String message) {
		setMessage(TextUtils.isEmpty(message) ? message: SeedingPostUtils.replaceShowAt(StringEscapeUtils.unescapeHtml4(message)));
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setReply_uid(long reply_uid) {
		this.reply_uid = reply_uid;
	}

	public void setReply_user_name(String reply_user_name) {
		this.reply_user_name = reply_user_name;
	}
}
