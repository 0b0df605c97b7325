/*
 * A clickable text span that opens its url in the app's web view only when the url's host matches
 * an allow-list entry, and draws itself in the link colour without an underline.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;

public class JayceSpan extends ClickableSpan {

  private final String mSpan;
  private final Activity activity;
  private final List<String> whiteUrlList;

  public JayceSpan(String url, Activity activity, List<String> whiteUrlList) {
    this.mSpan = url;
    this.activity = activity;
    this.whiteUrlList = whiteUrlList;
  }

  /**
   * A null or empty list, or no matching entry, makes the click do nothing.
   */
  @Override public void onClick(@NonNull View view) {
    if (whiteUrlList != null && whiteUrlList.size() != 0) {
      for (int i = 0; i < whiteUrlList.size(); i++) {
        if (isHostAllowed(mSpan, whiteUrlList.get(i))) {
          WebviewLoadUtil.globalLoadUrl(activity, mSpan);
          return;
        }
      }
    }
  }

  /**
   * An entry may be a full url, whose host is used, or a bare host with an optional path cut at
   * the first slash; leading dots are dropped and case is ignored. The host must equal the entry
   * or end with a dot plus the entry: ".b.org/x" becomes "b.org", which allows "a.b.org" but not
   * "ab.org".
   */
  private static boolean isHostAllowed(String url, String entry) {
    if (url == null || entry == null) {
      return false;
    }
    String host = Uri.parse(url.trim()).getHost();
    String allowed = entry.trim();
    if (allowed.contains("://")) {
      allowed = Uri.parse(allowed).getHost();
    } else {
      int slash = allowed.indexOf('/');
      if (slash >= 0) {
        allowed = allowed.substring(0, slash);
      }
    }
    // A url without a host, such as a relative one, parses to a null host and never matches.
    if (host == null || allowed == null) {
      return false;
    }
    while (allowed.startsWith(".")) {
      allowed = allowed.substring(1);
    }
    if (allowed.isEmpty()) {
      return false;
    }
    host = host.toLowerCase(Locale.ROOT);
    allowed = allowed.toLowerCase(Locale.ROOT);
    return host.equals(allowed) || host.endsWith("." + allowed);
  }

  @Override public void updateDrawState(TextPaint ds) {
    ds.setColor(ds.linkColor);
    ds.setUnderlineText(false);
  }
}
