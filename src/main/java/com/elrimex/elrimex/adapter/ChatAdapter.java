/*
 * Renders a chat conversation as a list with many row types. getType sorts each ChatLog by sender
 * and by the shape of its content, and convert binds the matching layout through a switch over
 * those view types. JSON content is parsed with org.json or Gson into ChatBusinessModel types,
 * then shown as share cards, shop cards, coupons, menus, designers, auto-reply lists or quoted
 * source messages, with HTML entities unescaped. Card taps go through goTargetUrl, which
 * normalises the URL, records a statistic and opens a web view; long presses on sent content open
 * a ChatPopupWindow. The click listener and chat type come from outside through setListener and
 * setChatType and are read at bind time, so rows bound before those calls keep the earlier value.
 */
package com.elrimex.elrimex.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ChatActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.JayceSpan;
import com.elrimex.elrimex.common.LinkMovementClickMethod;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.URLSpanNoUnderLine;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.databinding.ChatLayoutAutoReplyItemBinding;
import com.elrimex.elrimex.databinding.ChatLayoutBusinessCouponBinding;
import com.elrimex.elrimex.databinding.ChatLayoutBusinessDesignerBinding;
import com.elrimex.elrimex.databinding.ChatLayoutBusinessFastSendBinding;
import com.elrimex.elrimex.databinding.ChatLayoutBusinessMenuBinding;
import com.elrimex.elrimex.databinding.ChatLayoutBusinessNormalBinding;
import com.elrimex.elrimex.databinding.ChatLayoutBusinessShopBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveAutoReplyBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveBusinessCouponBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveBusinessDesignerBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveBusinessMenuBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveBusinessNormalBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveBusinessShopBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveGifBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceivePicBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveShareBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveShopBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveSourceBinding;
import com.elrimex.elrimex.databinding.ChatLayoutReceiveTxtBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendAutoReplyBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendBusinessCouponBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendBusinessDesignerBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendBusinessMenuBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendBusinessNormalBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendBusinessShopBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendGifBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendPicBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendShareBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendShopBinding;
import com.elrimex.elrimex.databinding.ChatLayoutSendTxtBinding;
import com.elrimex.elrimex.databinding.ChatLayoutShareItemBinding;
import com.elrimex.elrimex.databinding.ChatLayoutShopItemBinding;
import com.elrimex.elrimex.databinding.ChatLayoutTipBinding;
import com.elrimex.elrimex.databinding.ChatLayoutTipItemBinding;
import com.elrimex.elrimex.databinding.ChatRevertBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.kotlin.view.ChatPopupWindow;
import com.elrimex.elrimex.model.ChatBusinessModel;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONObject;

public class ChatAdapter extends SimpleMultiItemAdapter<ChatLog> {

    /**
     * View-type ids come in MINE/THEIR pairs with consecutive values, the first for messages sent
     * by the logged-in user. BUSINESS_FAST_SEND, CHAT_TIP and REVERT_MSG have no sender pair.
     * Every id is registered with a layout in the constructor and handled by its own case in
     * convert.
     */
    public static final int MINE_TXT = 0;

    public static final int THEIR_TXT = 1;
    private static final int MINE_GIF = 2;
    private static final int THEIR_GIF = 3;
    private static final int MINE_PIC = 4;
    public static final int THEIR_PIC = 5;
    private static final int MINE_THREAD = 6;
    private static final int THEIR_THREAD = 7;
    private static final int MINE_LINK = 8;
    private static final int THEIR_LINK = 9;
    private static final int MINE_SHOP = 10;
    private static final int THEIR_SHOP = 11;
    private static final int MINE_BUSINESS_COUPON = 12;
    private static final int THEIR_BUSINESS_COUPON = 13;
    private static final int MINE_BUSINESS_NORMAL = 14;
    private static final int THEIR_BUSINESS_NORMAL = 15;
    private static final int MINE_BUSINESS_MENU = 16;
    private static final int THEIR_BUSINESS_MENU = 17;
    private static final int MINE_BUSINESS_SHOP = 18;
    private static final int THEIR_BUSINESS_SHOP = 19;
    private static final int MINE_BUSINESS_ALBUMS = 20;
    private static final int THEIR_BUSINESS_ALBUMS = 21;
    private static final int MINE_BUSINESS_BALL_ROOMS = 22;
    private static final int THEIR_BUSINESS_BALL_ROOMS = 23;
    private static final int MINE_BUSINESS_SOURCE = 24;
    private static final int THEIR_BUSINESS_SOURCE = 25;
    /**
     * BUSINESS_FAST_SEND and CHAT_TIP are chosen from ChatLog.getItemType rather than from
     * content. setCommon returns early for them and for REVERT_MSG, so those layouts are never
     * asked for avatar, crown or time views.
     */
    public static final int BUSINESS_FAST_SEND = 26;
    public static final int MINE_BUSINESS_AUTO_REPLY_ONLINE = 27;
    public static final int THEIR_BUSINESS_AUTO_REPLY_ONLINE = 28;
    private static final int MINE_BUSINESS_DESIGNER = 29;
    private static final int THEIR_BUSINESS_DESIGNER = 30;
    public static final int CHAT_TIP = 31;
    /**
     * Chosen in getType from a status of "-13", checked before the sender or the content is looked
     * at.
     */
    private static final int REVERT_MSG = 32;
    /**
     * Pattern formatDate uses to read createAt. Parsing uses the device's default time zone, but
     * only differences between two parsed values are used, so the zone has no effect on the
     * result.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Context for dimensions, colours, config lookups and starting HisHomeActivity for a result.
     * goTargetUrl and setTip use the base class's mContext instead.
     */
    private final Activity activity;
    /**
     * Span instances shared by every price text this adapter builds. One span object may sit on
     * several builders. Setting it a second time on the same builder only moves its range, which
     * is why the price methods create a fresh 12sp span for the currency symbol.
     */
    private final AbsoluteSizeSpan sizeSpan_12;
    private final AbsoluteSizeSpan sizeSpan_23;
    private final ForegroundColorSpan colorSpan_F2624E;
    private final ForegroundColorSpan colorSpan_909399;
    /**
     * Title and body of the CHAT_TIP row. They are read from city-specific config in the
     * constructor, with built-in fallback text.
     */
    private String tip1;
    private String tip2;
    /**
     * Widest a bubble may be. It is passed to setMaxWidth for text bubbles and to setWidth for
     * card containers.
     */
    private final int maxWidth;
    /**
     * Crown image URL and an on/off flag from SpUtil. setCommon shows the crown only when the flag
     * is "yes", the URL is not "", and the message's getIsTenYear is 1.
     */
    private String decorator_message = "";
    private String show_decorator="";
    /**
     * Time of the most recent ACTION_DOWN on any message text. One field serves the touch
     * listeners of every row, so it holds only the latest press.
     */
    private long time;
    /**
     * Filled from the "writeUrl" preference in the constructor and handed to each JayceSpan that
     * conversion creates.
     */
    private final List<String> whiteUrlList = new ArrayList<>();
    /**
     * Passed to every row binding's setChatType on bind. It is 0 until setChatType is called.
     */
    private int chatType;
    /**
     * One listener shared by status icons, pictures, fast-send buttons and auto-reply items. Each
     * view gets the value held at its bind time, so it is null for rows bound before setListener.
     */
    private View.OnClickListener onClickListener;
    /**
     * Reads the ChatLog that longClickSet stored under R.id.chat. It returns false, leaving the
     * press unconsumed, when no item is tagged or the view's context is not a ChatActivity.
     * Otherwise it shows a ChatPopupWindow anchored to the pressed view and consumes the press.
     */
    public View.OnLongClickListener longClickListener = v -> {
        ChatLog item = (ChatLog) v.getTag(R.id.chat);
        if (item == null) return false;
        Context context = v.getContext();
        if (context instanceof ChatActivity) {
            ChatPopupWindow popupWindow = new ChatPopupWindow(item, (ChatActivity) context);
            popupWindow.show(v);
            return true;
        } else
            return false;
    };

    /**
     * Preferences and city config are read once here. Later changes to them reach the list only
     * through a new adapter instance.
     */
    public ChatAdapter(Activity activity, List<ChatLog> data) {
        super(data);
        this.activity = activity;
        decorator_message = SpUtil.get("decorator_message");
        show_decorator = SpUtil.get("show_decorator");
        String writeUrl = SpUtil.get("writeUrl");
        // With several comma-separated entries, each entry loses its last character, and a leading
        // dot is also dropped. For example, ".a.com/,b.com/" gives "a.com" and "b.com". A single
        // entry loses its last character and dot only when it starts with a dot; otherwise it is
        // kept whole.
        if (!TextUtils.isEmpty(writeUrl)) {
            if (writeUrl.contains(",")) {
                String[] split = writeUrl.split(",");
                for (String s : split) {
                    if (s.startsWith(".")) whiteUrlList.add(s.substring(1, s.length() - 1));
                    else whiteUrlList.add(s.substring(0, s.length() - 1));
                }
            } else {
                if (writeUrl.startsWith("."))
                    whiteUrlList.add(writeUrl.substring(1, writeUrl.length() - 1));
                else whiteUrlList.add(writeUrl);
            }
        }
        // Two text sizes and two colours for the price texts: 12sp and 23sp, the badge colour for
        // the main price, and the muted font colour for secondary text.
        sizeSpan_12 = new AbsoluteSizeSpan(CommonUtil.sp2px(activity, 12));
        sizeSpan_23 = new AbsoluteSizeSpan(CommonUtil.sp2px(activity, 23));
        colorSpan_F2624E = new ForegroundColorSpan(activity.getResources().getColor(R.color.badge_color));
        colorSpan_909399 = new ForegroundColorSpan(activity.getResources().getColor(R.color.font_off));
        // Screen width minus 129dp. On a 1080px-wide screen at 3x density, this gives 1080 − 387 =
        // 693px.
        maxWidth = CommonUtil.getScreen(activity).s_width - CommonUtil.dp2px(activity, 129);
        // Config lookup along the path message_alert, then current city name, then "title" (and
        // "content" for tip2), parsed as a String. An empty result falls back to fixed text; the
        // fallback title depends on a package check in CommonUtil.
        tip1 = (String) BaseConfigUtil.Parse.parse(new TypeToken<String>() {
        }.getType(), new String[]{"message_alert", AppContent.getCityName(), "title"});
        if (TextUtils.isEmpty(tip1))
            tip1 = CommonUtil.isElrimexPackage() ? "示例社区提醒您" : "示例商城提醒您";
        tip2 = (String) BaseConfigUtil.Parse.parse(new TypeToken<String>() {
        }.getType(), new String[]{"message_alert", AppContent.getCityName(), "content"});
        if (TextUtils.isEmpty(tip2))
            tip2 = "请谨慎沟通，若收到理财投资、赌博、竞猜等金钱往来信息，请马上投诉举报，谨防诈骗。";
        // Maps each view type to its layout, and several types share a layout. Thread and link
        // share the share layouts. Albums and ball rooms use the business_normal layouts.
        // MINE_BUSINESS_SOURCE uses the plain send-text layout. The binding casts in convert must
        // match this table.
        addItemType(MINE_TXT, R.layout.chat_layout_send_txt);
        addItemType(THEIR_TXT, R.layout.chat_layout_receive_txt);
        addItemType(MINE_GIF, R.layout.chat_layout_send_gif);
        addItemType(THEIR_GIF, R.layout.chat_layout_receive_gif);
        addItemType(MINE_PIC, R.layout.chat_layout_send_pic);
        addItemType(THEIR_PIC, R.layout.chat_layout_receive_pic);
        addItemType(MINE_THREAD, R.layout.chat_layout_send_share);
        addItemType(THEIR_THREAD, R.layout.chat_layout_receive_share);
        addItemType(MINE_LINK, R.layout.chat_layout_send_share);
        addItemType(THEIR_LINK, R.layout.chat_layout_receive_share);
        addItemType(MINE_SHOP, R.layout.chat_layout_send_shop);
        addItemType(THEIR_SHOP, R.layout.chat_layout_receive_shop);
        addItemType(MINE_BUSINESS_COUPON, R.layout.chat_layout_send_business_coupon);
        addItemType(THEIR_BUSINESS_COUPON, R.layout.chat_layout_receive_business_coupon);
        addItemType(MINE_BUSINESS_NORMAL, R.layout.chat_layout_send_business_normal);
        addItemType(THEIR_BUSINESS_NORMAL, R.layout.chat_layout_receive_business_normal);
        addItemType(MINE_BUSINESS_MENU, R.layout.chat_layout_send_business_menu);
        addItemType(THEIR_BUSINESS_MENU, R.layout.chat_layout_receive_business_menu);
        addItemType(MINE_BUSINESS_SHOP, R.layout.chat_layout_send_business_shop);
        addItemType(THEIR_BUSINESS_SHOP, R.layout.chat_layout_receive_business_shop);
        addItemType(MINE_BUSINESS_ALBUMS, R.layout.chat_layout_send_business_normal);
        addItemType(THEIR_BUSINESS_ALBUMS, R.layout.chat_layout_receive_business_normal);
        addItemType(MINE_BUSINESS_BALL_ROOMS, R.layout.chat_layout_send_business_normal);
        addItemType(THEIR_BUSINESS_BALL_ROOMS, R.layout.chat_layout_receive_business_normal);
        addItemType(MINE_BUSINESS_SOURCE, R.layout.chat_layout_send_txt);
        addItemType(THEIR_BUSINESS_SOURCE, R.layout.chat_layout_receive_source);
        addItemType(BUSINESS_FAST_SEND, R.layout.chat_layout_business_fast_send);
        addItemType(MINE_BUSINESS_AUTO_REPLY_ONLINE, R.layout.chat_layout_send_auto_reply);
        addItemType(THEIR_BUSINESS_AUTO_REPLY_ONLINE, R.layout.chat_layout_receive_auto_reply);
        addItemType(MINE_BUSINESS_DESIGNER, R.layout.chat_layout_send_business_designer);
        addItemType(THEIR_BUSINESS_DESIGNER, R.layout.chat_layout_receive_business_designer);
        addItemType(CHAT_TIP, R.layout.chat_layout_tip);
        addItemType(REVERT_MSG, R.layout.chat_revert);
    }


    /**
     * Rewrites a TextView's text in place. The current text is copied into a
     * SpannableStringBuilder, which keeps its existing spans, and passed to
     * ExpressionAdapter.replaceExpression. Then a JayceSpan is laid over the range of each
     * URLSpan, built from that URL and whiteUrlList. showContent and showSourceContent call it
     * after setText, so it also sees the link spans they just added.
     */
    private void conversion(TextView messageText) {
        try {
            CharSequence text = messageText.getText();
            SpannableStringBuilder textBuilder = new SpannableStringBuilder(text);
            ExpressionAdapter.replaceExpression(activity, textBuilder);
            // Ranges are read from the original text and applied to the builder unchanged. The
            // offsets assume each character still sits at the same position in the builder as in
            // the original text.
            if (text instanceof Spannable) {
                Spannable ss = (Spannable) messageText.getText();
                int end = text.length();
                URLSpan[] sp = ss.getSpans(0, end, URLSpan.class);
                if (sp.length != 0) {
                    for (URLSpan url : sp) {
                        JayceSpan span = new JayceSpan(url.getURL(), activity, whiteUrlList);
                        textBuilder.setSpan(span, ss.getSpanStart(url),
                                ss.getSpanEnd(url),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            messageText.setText(textBuilder);
        } catch (Exception e) {
            // Any failure is logged, and the text set before the call stays on screen.
            LoggerUtil.error(e);
        }
    }

    /**
     * Returns epoch milliseconds for a createAt string in TIME_FORMAT. It returns 0 when the
     * string is empty or fails to parse; the parse error is logged. A new SimpleDateFormat is
     * built on each call.
     */
    private long formatDate(String createAt) {
        if (TextUtils.isEmpty(createAt)) return 0;
        long time = 0;
        try {
            DateFormat df = new SimpleDateFormat(TIME_FORMAT);
            Date date = new Date(df.parse(createAt).getTime());
            time = date.getTime();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return time;
    }

    /**
     * Finds the first occurrence of suffix in html and returns its start and exclusive end under
     * the keys "start" and "end". The map is empty when suffix is absent, which showContent checks
     * before creating a span. Example: "read docs now" with "docs" gives start 5 and end 9.
     */
    private Map<String, Integer> getPosition(String html, String suffix) {
        Map<String, Integer> position = new HashMap<>();
        if (html.contains(suffix)) {
            position.put("start", html.indexOf(suffix));
            position.put("end", html.indexOf(suffix) + suffix.length());
        }
        return position;
    }

    /**
     * Returns the string field "shareType" of a JSON object. It returns "" when the content is not
     * valid JSON or has no such key. getType calls it once per branch it tests, so the content is
     * parsed again for each one.
     */
    public static String getThreadType(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("shareType")) return jsonObject.getString("shareType");
            else return "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Opens a card's link in the web view. It returns early when CommonUtil.isNotEmpty rejects the
     * link or DoubleUtils reports a fast second tap. That check also covers the callers that
     * attach a plain lambda instead of OnSingleClickListener.
     */
    private void goTargetUrl(String targetUrl, ChatLog item) {
        if (!CommonUtil.isNotEmpty(targetUrl) || DoubleUtils.isFastDoubleClick()) return;
        if (!targetUrl.matches("^https?://.*")) targetUrl = "https:" + targetUrl;
        // A statistic is sent unless LoginUser.getGid() is "180". Its key joins a fixed prefix,
        // the item's getMyUid and the URL after the scheme step above.
        if(!"180".equals(LoginUser.getGid())){
            setStatistics(String.format("410278_%s_%s",item.getMyUid(),targetUrl));
        }
        WebviewLoadUtil.globalLoadUrl(mContext, targetUrl);
    }

    /**
     * Stores the ChatLog on the view under R.id.chat and attaches the shared longClickListener,
     * which reads that tag back. A recycled view gets its tag replaced on rebind, so the popup
     * acts on the item bound last.
     */
    private void longClickSet(ChatLog item, View view) {
        view.setTag(R.id.chat, item);
        view.setOnLongClickListener(longClickListener);
    }

    /**
     * Content is parsed twice. First it becomes an AutoReply, whose getItems is itself a JSON
     * array string; then that string becomes a list of ItemsBean. Only entries with getAutoReply()
     * == 1 are shown. The container gets null when the items string or list is empty, and an empty
     * list when entries exist but none qualify.
     */
    private void setAutoReply(ChatLayoutAutoReplyItemBinding binding, ChatLog item) {
        Type type = new TypeToken<ChatBusinessModel.AutoReply>() {
        }.getType();
        // Gson returns null for null or empty content. In that case the method ends with the views
        // left as they were.
        ChatBusinessModel.AutoReply entity = GsonUtil.getGson().fromJson(item.getContent(), type);
        if (entity == null) return;
        binding.tv.setText(entity.getWelcomContent());
        binding.tv.setVisibility(TextUtils.isEmpty(entity.getWelcomContent()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(entity.getItems())) {
            binding.container.setData(null);
            return;
        }
        Type itemsType = new TypeToken<List<ChatBusinessModel.AutoReply.ItemsBean>>() {
        }.getType();
        List<ChatBusinessModel.AutoReply.ItemsBean> list = GsonUtil.getGson().fromJson(entity.getItems(), itemsType);
        if (list == null || list.size() == 0) {
            binding.container.setData(null);
            return;
        }
        List<ChatBusinessModel.AutoReply.ItemsBean> autoReplyItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAutoReply() == 1) autoReplyItems.add(list.get(i));
        }
        // The side is decided by getThisUid and getMyUid taken from the message itself, not by
        // LoginUser as in getType. The click listener is set only on this path, not when the data
        // is cleared.
        binding.container.setClickListener(onClickListener)
                .setMine(item.getThisUid() == item.getMyUid());
        binding.container.setData(autoReplyItems);
    }

    /**
     * Binds the parts shared by the sender-based layouts: the crown over the avatar, an avatar tap
     * that opens the sender's profile, the time header, and link handling in the shield text.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setCommon(MultiViewHolder helper, ChatLog item) {
        if (item.getItemType() == BUSINESS_FAST_SEND || item.getItemType() == CHAT_TIP||item.getItemType() == REVERT_MSG) return;
        ImageView avator_decorator = (ImageView) helper.getView(R.id.crown);
        ImageView avatar = (ImageView) helper.getView(R.id.avatar);
        TextView time = (TextView) helper.getView(R.id.time);
        // All three conditions must hold for the crown to show. In every other case the crown is
        // hidden, which also clears it on a recycled row.
        if (item.getIsTenYear() == 1 && "yes".equals(show_decorator) && !"".equals(decorator_message)) {
            avator_decorator.setVisibility(View.VISIBLE);
            NearByHelper.loadImageDef(avator_decorator, decorator_message);
        } else avator_decorator.setVisibility(View.GONE);
        toHisHome(avatar, item.getThisUid());
        if (!TextUtils.isEmpty(item.getCreateAt())) {
            // The time header shows for the first row, and for any row at least 10 minutes after
            // the row before it. Integer division truncates the gap: 9 min 59 s gives 9 and hides
            // the header, while exactly 10 min shows it.
            if (helper.getAdapterPosition() == 0) {
                time.setVisibility(View.VISIBLE);
                time.setText(DateUtil.setTime(item.getCreateAt()));
            } else {
                ChatLog log = getData().get(helper.getAdapterPosition() - 1);
                // If the previous row's createAt is empty or unparseable, formatDate returns 0.
                // The gap then counts from the epoch and the header shows.
                long minute = (formatDate(item.getCreateAt()) - formatDate(log.getCreateAt())) / (60 * 1000);
                if (minute >= 10) {
                    time.setVisibility(View.VISIBLE);
                    time.setText(DateUtil.setTime(item.getCreateAt()));
                } else time.setVisibility(View.GONE);
            }
        } else time.setVisibility(View.GONE);
        // The lookup can return null. In that case the movement method is simply not set.
        TextView status = (TextView) helper.getView(R.id.shield_text);
        if (status != null) status.setMovementMethod(LinkMovementClickMethod.getInstance());
    }

    /**
     * Formats "¥price/桌 服务费:¥charge" with the price large and red and the rest small and grey.
     * Example with price "2999" and charge "10": index 0 (¥) gets a fresh 12sp span, 0–5 red, 1–5
     * 23sp, and from 5 to the end 12sp in grey.
     */
    private void setMenuPrice(ChatBusinessModel.WeddingMenu wm,TextView priceTv) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format("¥%s/桌 服务费:¥%s", wm.getPrice(), wm.getService_charge()));
        // A new 12sp span is used here because sizeSpan_12 is set again on the tail of this same
        // builder. Setting it twice would only move it off the symbol.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(CommonUtil.sp2px(activity, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan_F2624E, 0, wm.getPrice().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(sizeSpan_23, 1, wm.getPrice().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(sizeSpan_12, 1 + wm.getPrice().length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan_909399, wm.getPrice().length() + 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTv.setText(spannableStringBuilder);
    }

    /**
     * Pictures whose status is "-3" get no click listener; any other status gets the shared one.
     * The listener is cleared explicitly because the view may come from a recycled row that had
     * one.
     */
    private void setPicClick(View pic, ChatLog item) {
        if (!"-3".equals(item.getStatus())) pic.setOnClickListener(onClickListener);
        else pic.setOnClickListener(null);
    }

    /**
     * Shows only the current price when the original price is empty or "0". Otherwise the original
     * price follows it, struck through in grey. Both values pass through CommonUtil.getPrice2Wan
     * first.
     */
    private void setShopPrice(ChatBusinessModel.Commodity cm,TextView priceTv) {
        if (TextUtils.isEmpty(cm.getOriginal_price())||"0".equals(cm.getOriginal_price())) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format("¥%s", CommonUtil.getPrice2Wan(cm.getPrice())));
            spannableStringBuilder.setSpan(sizeSpan_12, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(colorSpan_F2624E, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(sizeSpan_23, 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTv.setText(spannableStringBuilder);
        } else {
            // Example with formatted prices "88" and "120": the text is "¥88 ¥120". Index 0–1 gets
            // a fresh 12sp span, 0–3 red, 1–3 23sp, and from 3 to the end 12sp, grey and struck,
            // so the separating space belongs to the struck tail.
            String price = CommonUtil.getPrice2Wan(cm.getPrice());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format("¥%s ¥%s", price, CommonUtil.getPrice2Wan(cm.getOriginal_price())));
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(CommonUtil.sp2px(activity, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(colorSpan_F2624E, 0, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(sizeSpan_23, 1, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(sizeSpan_12, 1 + price.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(colorSpan_909399, price.length() + 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StrikethroughSpan(), price.length() + 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTv.setText(spannableStringBuilder);
        }
    }

    /**
     * Stores the ChatLog on the status icon under R.id.chat and hands its taps to the shared
     * onClickListener, which receives the tapped view and therefore its tag.
     */
    private void setStatus(ImageView status, ChatLog item) {
        status.setTag(R.id.chat, item);
        status.setOnClickListener(onClickListener);
    }

    /**
     * Shows the second tip line only for a message whose status is "100". Its text opens a fixed
     * page through the single-tap listener.
     */
    private void setTip(ChatLayoutTipItemBinding binding, ChatLog item) {
        if (binding == null || item == null) return;
        // Visibility is set on every bind in both directions, so recycled rows do not carry the
        // line over.
        binding.layout2.setVisibility("100".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        binding.tv2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.globalLoadUrl(mContext, "https://forum.example/forum-464900-thread-82291594625031501-1-1.html");
            }
        });
    }

    /**
     * Writes the width into the existing LayoutParams object without calling setLayoutParams. The
     * new value is used the next time the view is measured.
     */
    private void setWidth(View content, int width) {
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.width = width;
    }

    /**
     * Fills the business_normal card from Album content. The image URL is passed through
     * imgToAtt3Size with "m640x", the name and description are HTML-unescaped, the name is drawn
     * in fake bold, and a tap goes to goTargetUrl. If parsing yields null, the card keeps whatever
     * it showed before.
     */
    private void showBusinessAlbum(ChatLayoutBusinessNormalBinding binding, ChatLog item) {
        if (binding == null || item == null) return;
        Type type = new TypeToken<ChatBusinessModel.Album>() {
        }.getType();
        ChatBusinessModel.Album entity = GsonUtil.getGson().fromJson(item.getContent(), type);
        if (entity != null) {
            NearByHelper.loadImage3RCorners(binding.img, CommonUtil.imgToAtt3Size(entity.getImg(), "m640x"));
            binding.name.setText(StringEscapeUtils.unescapeHtml4(entity.getName()));
            binding.name.getPaint().setFakeBoldText(true);
            binding.des.setText(StringEscapeUtils.unescapeHtml4(entity.getDesc()));
            binding.layout_2.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    goTargetUrl(entity.getLink(), item);
                }
            });
        }
    }

    /**
     * Uses the same card as albums, but the description comes from table counts and price. For
     * example, minimum 10, maximum 30 and price "5000" give "10-30桌|5000".
     */
    private void showBusinessBallRoom(ChatLayoutBusinessNormalBinding binding, ChatLog item) {
        if (binding == null || item == null) return;
        Type type = new TypeToken<ChatBusinessModel.BallRoom>() {
        }.getType();
        ChatBusinessModel.BallRoom entity = GsonUtil.getGson().fromJson(item.getContent(), type);
        if (entity != null) {
            NearByHelper.loadImage3RCorners(binding.img, CommonUtil.imgToAtt3Size(entity.getImg(), "m640x"));
            binding.name.setText(StringEscapeUtils.unescapeHtml4(entity.getName()));
            binding.name.getPaint().setFakeBoldText(true);
            binding.des.setText(String.format("%s-%s桌|%s",
                    entity.getMin_table_num(), entity.getMax_table_num(), entity.getPrice()));
            binding.layout_2.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    goTargetUrl(entity.getLink(), item);
                }
            });
        }
    }

    /**
     * Never returns null. A missing binding, a missing item or a null parse result gives an empty
     * Coupon, so the callers' click listeners can call getLink without a check.
     */
    private ChatBusinessModel.Coupon showBusinessCoupon(ChatLayoutBusinessCouponBinding binding, ChatLog item) {
        if (binding == null || item == null) return new ChatBusinessModel.Coupon();
        Type type = new TypeToken<ChatBusinessModel.Coupon>() {
        }.getType();
        ChatBusinessModel.Coupon entity = GsonUtil.getGson().fromJson(item.getContent(), type);
        if (entity != null) {
            binding.setEntity(entity);
            // setFlags replaces every paint flag. Coupon type "5" clears them all, anti-aliasing
            // included; any other type sets strike-through plus anti-aliasing.
            binding.fullPrice.getPaint().setFlags("5".equals(entity.getCouponType()) ? 0 : TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
        } else entity = new ChatBusinessModel.Coupon();
        return entity;
    }

    /**
     * Designer card with an avatar, a bold unescaped name, and a line built from the title and
     * working years.
     */
    private void showBusinessDesigner(ChatLayoutBusinessDesignerBinding binding, ChatLog item) {
        if (binding == null || item == null) return;
        Type type = new TypeToken<ChatBusinessModel.Designer>() {
        }.getType();
        ChatBusinessModel.Designer entity = GsonUtil.getGson().fromJson(item.getContent(), type);
        if (entity != null) {
            NearByHelper.loadAvatar(binding.avatar, CommonUtil.imgToAtt3Size(entity.getImg(), "m640x"));
            binding.name.setText(StringEscapeUtils.unescapeHtml4(entity.getName()));
            binding.name.getPaint().setFakeBoldText(true);
            // Example: title "Lead" and 8 years give "Lead | 从业8年". An empty title gives just
            // "从业8年".
            String text = TextUtils.isEmpty(entity.getTitle()) ? String.format("从业%s年", entity.getWorkYears())
                    : String.format("%s | 从业%s年", StringEscapeUtils.unescapeHtml4(entity.getTitle()), entity.getWorkYears());
            binding.des.setText(text);
            binding.layout2.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    goTargetUrl(entity.getLink(), item);
                }
            });
        }
    }

    /**
     * Wedding-menu card; the price line comes from setMenuPrice.
     */
    private void showBusinessMenu(ChatLayoutBusinessMenuBinding binding, ChatLog item) {
        if (binding == null || item == null) return;
        Type type = new TypeToken<ChatBusinessModel.WeddingMenu>() {
        }.getType();
        ChatBusinessModel.WeddingMenu entity = GsonUtil.getGson().fromJson(item.getContent(), type);
        if (entity != null) {
            NearByHelper.loadImage3RCorners(binding.img, CommonUtil.imgToAtt3Size(entity.getImg(), "m640x"));
            // A plain lambda is attached here. goTargetUrl's own fast-double-click check still
            // applies.
            binding.layout_2.setOnClickListener(v -> goTargetUrl(entity.getLink(), item));
            binding.name.setText(StringEscapeUtils.unescapeHtml4(entity.getName()));
            binding.name.getPaint().setFakeBoldText(true);
            setMenuPrice(entity,binding.price);
        }
    }

    /**
     * Circle card on the business_normal layout, filled the same way as the album card.
     */
    private void showBusinessNormal(ChatLayoutBusinessNormalBinding binding, ChatLog item) {
        if (binding == null || item == null) return;
        Type type = new TypeToken<ChatBusinessModel.Circle>() {
        }.getType();
        ChatBusinessModel.Circle entity = GsonUtil.getGson().fromJson(item.getContent(), type);
        if (entity != null) {
            NearByHelper.loadImage3RCorners(binding.img, CommonUtil.imgToAtt3Size(entity.getImg(), "m640x"));
            binding.name.setText(StringEscapeUtils.unescapeHtml4(entity.getName()));
            binding.name.getPaint().setFakeBoldText(true);
            binding.des.setText(StringEscapeUtils.unescapeHtml4(entity.getDesc()));
            binding.layout_2.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    goTargetUrl(entity.getLink(), item);
                }
            });
        }
    }

    /**
     * Commodity card; the price line comes from setShopPrice, and the tap goes through a plain
     * lambda to goTargetUrl.
     */
    private void showBusinessShop(ChatLayoutBusinessShopBinding binding, ChatLog item) {
        if (binding == null || item == null) return;
        Type type = new TypeToken<ChatBusinessModel.Commodity>() {
        }.getType();
        ChatBusinessModel.Commodity entity = GsonUtil.getGson().fromJson(item.getContent(), type);
        if (entity != null) {
            NearByHelper.loadImage3RCorners(binding.img, CommonUtil.imgToAtt3Size(entity.getImg(), "m640x"));
            binding.layout_2.setOnClickListener(v -> goTargetUrl(entity.getLink(), item));
            binding.name.setText(StringEscapeUtils.unescapeHtml4(entity.getName()));
            binding.name.getPaint().setFakeBoldText(true);
            setShopPrice(entity,binding.price);
        }
    }

    /**
     * Binds a text message. It caps the width and enables link taps. When getTextMerge lists link
     * titles, the first occurrence of each title in the content becomes a URLSpanNoUnderLine for
     * the link at the same index. conversion then adds expressions and JayceSpans.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showContent(TextView msg, ChatLog item) {
        try {
            msg.setMaxWidth(maxWidth);
            msg.setMovementMethod(LinkMovementClickMethod.getInstance());
            // Empty content clears the text and returns early, skipping conversion and the touch
            // listener.
            if (TextUtils.isEmpty(item.getContent())) {
                msg.setText("");
                return;
            }
            // The content first passes through SeedingPostUtils.transferredMeaning, and titles are
            // searched in this result.
            String content = SeedingPostUtils.transferredMeaning(activity, item.getContent());
            // Whenever getTextMerge is non-empty, getUrlMerge is read too. The last two characters
            // of each are dropped, and the rest is split on "##". Example: "A##B##" and "u1##u2##"
            // give titles ["A","B"] and links ["u1","u2"]. Every title needs a link at its index.
            if (item.getTextMerge() != null && !item.getTextMerge().isEmpty()) {
                List<String> links = new ArrayList<>();
                SpannableString ss = new SpannableString(content);
                String textMerge = item.getTextMerge().substring(0, item.getTextMerge().length() - 2);
                String urlMerge = item.getUrlMerge().substring(0, item.getUrlMerge().length() - 2);
                String[] split = textMerge.contains("##") ? textMerge.split("##") : new String[]{textMerge};
                String[] url = urlMerge.contains("##") ? urlMerge.split("##") : new String[1];
                if (urlMerge.contains("##")) {
                    String[] strings = urlMerge.split("##");
                    for (int i = 0; i < strings.length; i++) {
                        strings[i] = "链接".concat(String.valueOf(i + 1));
                        links.add(urlMerge.split("##")[i]);
                    }
                } else {
                    url[0] = "链接".concat(String.valueOf(1));
                    links.add(urlMerge);
                }
                for (int i = 0; i < split.length; i++) {
                    String title = StringEscapeUtils.unescapeHtml4(split[i]);
                    String link = links.get(i);
                    // Titles are unescaped before the search. Only the first match is linked, so a
                    // title appearing twice is linked once, and a title not found is skipped.
                    Map<String, Integer> position = getPosition(content, title);
                    URLSpanNoUnderLine urlSpanNoUnderLine = new URLSpanNoUnderLine(1, link);
                    if (position.get("start") != null && position.get("end") != null) {
                        int start = position.get("start");
                        int end = position.get("end");
                        ss.setSpan(urlSpanNoUnderLine, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                msg.setText(ss);
            } else msg.setText(content);
            // Runs after setText so it can rebuild the URL spans set just above into JayceSpans.
            conversion(msg);
            // a press longer than 500ms is consumed so it does not also count as a click
            msg.setOnTouchListener((v, event) -> {
                // Returning false for every other event leaves scrolling and link handling to the
                // TextView and its movement method.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    time = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - time > 500) {
                        return true;
                    }
                }
                return false;
            });
        } catch (Exception e) {
            // Any exception is logged, for example from a title list longer than the link list.
            // The view keeps whatever text was set before the failure.
            LoggerUtil.error(e);
        }
    }

    /**
     * Fills the fast-send card for a menu, album or designer, chosen by shareType, and shows
     * exactly one of layout2, layout1 or layout3. The matching send button is tagged with the row
     * position for the shared onClickListener. For any other shareType, the layouts keep their
     * previous visibility and the card's link stays empty.
     */
    private void showFastSend(ChatLayoutBusinessFastSendBinding binding, ChatLog item, int position) {
        if (binding == null || item == null || TextUtils.isEmpty(item.getContent()))
            return;
        String url = "";
        // getThreadType parses the content again for each branch it tests.
        if ("wedding_menu_from".equals(getThreadType(item.getContent()))) {
            Type type = new TypeToken<ChatBusinessModel.WeddingMenu>() {
            }.getType();
            ChatBusinessModel.WeddingMenu wm = GsonUtil.getGson().fromJson(item.getContent(), type);
            if (wm == null) return;
            url = wm.getLink();
            binding.layout1.setVisibility(View.GONE);
            binding.layout2.setVisibility(View.VISIBLE);
            binding.layout3.setVisibility(View.GONE);
            NearByHelper.loadImage3RCorners(binding.menuImg, CommonUtil.imgToAtt3Size(wm.getImg(), "m640x"));
            binding.menuName.setText(StringEscapeUtils.unescapeHtml4(wm.getName()));
            binding.menuName.getPaint().setFakeBoldText(true);
            setMenuPrice(wm, binding.menuPrice);
            binding.send2.setTag(position);
            binding.send2.setOnClickListener(onClickListener);
        } else if ("album_from".equals(getThreadType(item.getContent()))) {
            Type type = new TypeToken<ChatBusinessModel.Album>() {
            }.getType();
            ChatBusinessModel.Album al = GsonUtil.getGson().fromJson(item.getContent(), type);
            if (al == null) return;
            url = al.getLink();
            binding.layout1.setVisibility(View.VISIBLE);
            binding.layout2.setVisibility(View.GONE);
            binding.layout3.setVisibility(View.GONE);
            NearByHelper.loadImage3RCorners(binding.img, CommonUtil.imgToAtt3Size(al.getImg(), "m640x"));
            binding.name.setText(StringEscapeUtils.unescapeHtml4(al.getName()));
            binding.name.getPaint().setFakeBoldText(true);
            binding.des.setText(StringEscapeUtils.unescapeHtml4(al.getDesc()));
            binding.send1.setTag(position);
            binding.send1.setOnClickListener(onClickListener);
        } else if ("designer_from".equals(getThreadType(item.getContent()))) {
            Type type = new TypeToken<ChatBusinessModel.Designer>() {
            }.getType();
            ChatBusinessModel.Designer de = GsonUtil.getGson().fromJson(item.getContent(), type);
            if (de == null) return;
            url = de.getLink();
            binding.layout1.setVisibility(View.GONE);
            binding.layout2.setVisibility(View.GONE);
            binding.layout3.setVisibility(View.VISIBLE);
            NearByHelper.loadAvatar(binding.designerAvatar, CommonUtil.imgToAtt3Size(de.getImg(), "m640x"));
            binding.designerName.setText(StringEscapeUtils.unescapeHtml4(de.getName()));
            binding.designerName.getPaint().setFakeBoldText(true);
            String text = TextUtils.isEmpty(de.getTitle()) ? String.format("从业%s年", de.getWorkYears())
                    : String.format("%s | 从业%s年", StringEscapeUtils.unescapeHtml4(de.getTitle()), de.getWorkYears());
            binding.designerDes.setText(text);
            binding.send3.setTag(position);
            binding.send3.setOnClickListener(onClickListener);
        }
        // The link is copied to a final local so the anonymous listener can capture it. A parse
        // failure above returns before this listener is replaced.
        final String finalUrl = url;
        binding.fastSend.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                goTargetUrl(finalUrl, item);
            }
        });
    }

    /**
     * Sizes a sent picture by its state. A failed send gets a 110dp frame around a 100dp picture.
     * A finished send (progress of 100 or more) gets 150dp and 140dp. An upload in progress gets
     * 150dp and 100dp plus a scale animation. The sizes go into the existing LayoutParams and take
     * effect at the next layout.
     */
    private void showPic(ChatLayoutSendPicBinding mBinding, ChatLog item) {
        if (item.isShowFail()) {
            mBinding.content.getLayoutParams().height = CommonUtil.dp2px(activity, 110);
            mBinding.content.getLayoutParams().width = CommonUtil.dp2px(activity, 110);
            mBinding.picLayout.getLayoutParams().height = CommonUtil.dp2px(activity, 100);
            mBinding.picLayout.getLayoutParams().width = CommonUtil.dp2px(activity, 100);
        } else {
            if (item.getProgress() >= 100) {
                mBinding.content.getLayoutParams().height = CommonUtil.dp2px(activity, 150);
                mBinding.content.getLayoutParams().width = CommonUtil.dp2px(activity, 150);
                mBinding.picLayout.getLayoutParams().height = CommonUtil.dp2px(activity, 140);
                mBinding.picLayout.getLayoutParams().width = CommonUtil.dp2px(activity, 140);
            } else {
                mBinding.content.getLayoutParams().height = CommonUtil.dp2px(activity, 150);
                mBinding.content.getLayoutParams().width = CommonUtil.dp2px(activity, 150);
                mBinding.picLayout.getLayoutParams().height = CommonUtil.dp2px(activity, 100);
                mBinding.picLayout.getLayoutParams().width = CommonUtil.dp2px(activity, 100);

                // The animation pivots on the picture's top-right corner: pivot x equals its 100dp
                // width and pivot y is 0. A new animator is loaded and started on every bind while
                // progress is under 100.
                Animator animator = AnimatorInflater.loadAnimator(activity, R.animator.scale);
                mBinding.picLayout.setPivotX(CommonUtil.dp2px(activity, 100));
                mBinding.picLayout.setPivotY(CommonUtil.dp2px(activity, 0));
                mBinding.picLayout.invalidate();
                animator.setTarget(mBinding.picLayout);
                animator.start();
            }
        }
    }

    /**
     * Builds a share card from JSON content. "thread" shares show the author row and the post
     * subject. Other share types show the share title in circleName and the description, and show
     * an author row only when name, avatar and uid are all present. Required keys are read with
     * getString, so a missing key or a non-numeric uid throws; the error is logged and the card is
     * left partly bound.
     */
    private void showShare(ChatLayoutShareItemBinding mBinding, ChatLog item) {
        try {
            String url;
            String content = item.getContent();
            JSONObject jsonObject = new JSONObject(content);
            // A content without "shareType" throws here and falls through to the catch.
            String shareType = jsonObject.getString("shareType");
            if ("thread".equals(shareType)) {
                String authorAvatar;
                String threadAuthor = jsonObject.getString("threadAuthor");
                String threadAuthorAvatar = jsonObject.getString("threadAuthorAvatar");
                String threadAuthorUid = jsonObject.getString("threadAuthorUid");
                String threadSubject = jsonObject.getString("threadSubject");
                String threadUrl = jsonObject.getString("threadUrl");
                // Thumbnail order: the video URL comes first, with ".png" appended when it ends in
                // ".mp4", so "v.mp4" becomes "v.mp4.png", and the play icon shows. Next comes
                // threadPicUrl. Last comes the author avatar.
                if (jsonObject.has("threadVideoUrl")) {
                    authorAvatar = jsonObject.getString("threadVideoUrl");
                    if (authorAvatar.endsWith(".mp4")) {
                        authorAvatar = authorAvatar + ".png";
                    }
                    mBinding.play.setVisibility(View.VISIBLE);
                } else if (jsonObject.has("threadPicUrl")) {
                    authorAvatar = jsonObject.getString("threadPicUrl");
                    mBinding.play.setVisibility(View.GONE);
                } else {
                    mBinding.play.setVisibility(View.GONE);
                    authorAvatar = threadAuthorAvatar;
                }
                mBinding.shareAvatar.setVisibility(View.VISIBLE);
                mBinding.shareUsername.setVisibility(View.VISIBLE);
                mBinding.line.setVisibility(View.VISIBLE);
                mBinding.circleName.setVisibility(View.GONE);
                // The small avatar always uses threadAuthorAvatar, whichever thumbnail was chosen.
                // Both the avatar and the name open the author's profile.
                NearByHelper.loadAvatar(mBinding.shareAvatar, threadAuthorAvatar);
                toHisHome(mBinding.shareAvatar, Long.parseLong(threadAuthorUid));
                toHisHome(mBinding.shareUsername, Long.parseLong(threadAuthorUid));
                mBinding.shareUsername.setText(threadAuthor + "的帖子");
                NearByHelper.loadImage3RCorners(mBinding.shareImg, authorAvatar);
                mBinding.describe.setText(StringEscapeUtils.unescapeHtml4(threadSubject));
                url = threadUrl;
            } else {
                String imgUrl2;
                String shareTitle = jsonObject.getString("shareTitle");
                String shareContent = jsonObject.getString("shareContent");
                String shareUrl = jsonObject.getString("shareUrl");
                if (jsonObject.has("sharePicUrl")) {
                    imgUrl2 = jsonObject.getString("sharePicUrl");
                } else {
                    imgUrl2 = "";
                }
                // The author row needs all three keys. Without them the avatar, name, divider and
                // play icon are all hidden.
                if (jsonObject.has("shareUserName") && jsonObject.has("shareUserAvatar") && jsonObject.has("shareUid")) {
                    String shareUserName = jsonObject.getString("shareUserName");
                    String shareUserAvatar = jsonObject.getString("shareUserAvatar");
                    String shareUid = jsonObject.getString("shareUid");
                    mBinding.shareAvatar.setVisibility(View.VISIBLE);
                    mBinding.shareUsername.setVisibility(View.VISIBLE);
                    mBinding.line.setVisibility(View.VISIBLE);
                    NearByHelper.loadAvatar(mBinding.shareAvatar, shareUserAvatar);
                    mBinding.shareUsername.setText(shareUserName);
                    toHisHome(mBinding.shareAvatar, Long.parseLong(shareUid));
                    toHisHome(mBinding.shareUsername, Long.parseLong(shareUid));

                    // Here the play icon follows "hasVideo" being the string "true".
                    if (jsonObject.has("hasVideo") && "true".equals(jsonObject.getString("hasVideo"))) {
                        mBinding.play.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.play.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.shareAvatar.setVisibility(View.GONE);
                    mBinding.shareUsername.setVisibility(View.GONE);
                    mBinding.line.setVisibility(View.GONE);
                    mBinding.play.setVisibility(View.GONE);
                }
                mBinding.circleName.setVisibility(View.VISIBLE);
                NearByHelper.loadImage3RCorners(mBinding.shareImg, imgUrl2);
                mBinding.circleName.setText(StringEscapeUtils.unescapeHtml4(shareTitle));
                mBinding.describe.setText(StringEscapeUtils.unescapeHtml4(shareContent));
                url = shareUrl;
            }
            // The card opens the URL directly through WebviewLoadUtil, so goTargetUrl's scheme
            // step and statistic do not apply.
            String finalUrl = url;
            mBinding.layout2.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    WebviewLoadUtil.globalLoadUrl(activity, finalUrl);
                }
            });
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

    }

    /**
     * Reads actName, itemMainPicUrl, actPrice and itemUrl from JSON. A missing key throws
     * JSONException, which is logged, and the card is left partly bound.
     */
    private void showShop(ChatLayoutShopItemBinding shopBinding, ChatLog item) {
        try {
            JSONObject jsonObject = new JSONObject(item.getContent());
            String shopName = jsonObject.getString("actName");
            String img = jsonObject.getString("itemMainPicUrl");
            String price = jsonObject.getString("actPrice");
            String url = jsonObject.getString("itemUrl");
            shopBinding.goodsDes.setText(shopName);
            // The first character of actPrice is dropped when the price is longer than one
            // character, so "¥99" shows "99". A one-character price leaves the price view as it
            // was.
            if (price.length() > 1) shopBinding.price.setText(price.substring(1));
            NearByHelper.loadImage3RCorners(shopBinding.img, img);
            shopBinding.layout2.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    WebviewLoadUtil.addWebviewLoadJS(activity, url);
                }
            });
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Parses the content by shareType into a Circle, Album, WeddingMenu or Designer, shows its
     * unescaped getDialogText in the bubble, and returns the model for showTheirSource. A null
     * parse result returns null without touching the view. An unknown shareType sets empty text
     * and returns null.
     */
    @SuppressLint("ClickableViewAccessibility")
    private Object showSourceContent(TextView msg, ChatLog item, String shareType) {
        Object object = null;
        String content = "";
        if ("circle_from".equals(shareType)) {
            Type type = new TypeToken<ChatBusinessModel.Circle>() {
            }.getType();
            ChatBusinessModel.Circle entity = GsonUtil.getGson().fromJson(item.getContent(), type);
            if (entity != null) {
                content = entity.getDialogText();
            } else return null;
            object = entity;
        } else if ("album_from".equals(shareType)) {
            Type type = new TypeToken<ChatBusinessModel.Album>() {
            }.getType();
            ChatBusinessModel.Album entity = GsonUtil.getGson().fromJson(item.getContent(), type);
            if (entity != null) {
                content = entity.getDialogText();
            } else return null;
            object = entity;
        } else if ("wedding_menu_from".equals(shareType)) {
            Type type = new TypeToken<ChatBusinessModel.WeddingMenu>() {
            }.getType();
            ChatBusinessModel.WeddingMenu entity = GsonUtil.getGson().fromJson(item.getContent(), type);
            if (entity != null) {
                content = entity.getDialogText();
            } else return null;
            object = entity;
        } else if ("designer_from".equals(shareType)) {
            Type type = new TypeToken<ChatBusinessModel.Designer>() {
            }.getType();
            ChatBusinessModel.Designer entity = GsonUtil.getGson().fromJson(item.getContent(), type);
            if (entity != null) {
                content = entity.getDialogText();
            } else return null;
            object = entity;
        }
        // Width, text and conversion follow the same order as in showContent, so the JayceSpans
        // see the final text.
        msg.setMaxWidth(maxWidth);
        msg.setText(StringEscapeUtils.unescapeHtml4(content));
        conversion(msg);
        // a press longer than 500ms is consumed so it does not also count as a click
        msg.setOnTouchListener((v, event) -> {
            // Uses the same shared time field and 500ms threshold as showContent.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                time = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (System.currentTimeMillis() - time > 500) {
                    return true;
                }
            }
            return false;
        });
        return object;
    }

    /**
     * A received quoted message starts with its source hidden behind the check link. Tapping the
     * link sets showSource on the ChatLog, so a later rebind of the same item keeps the source
     * revealed. Circle and album use layout1, menu uses layout2, and designer uses layout3. A null
     * object leaves those layouts unchanged.
     */
    private void showTheirSource(ChatLayoutReceiveSourceBinding binding, Object object, ChatLog item) {
        binding.check.setVisibility(item.isShowSource() ? View.GONE : View.VISIBLE);
        binding.shopInfo.setVisibility(item.isShowSource() ? View.VISIBLE : View.GONE);
        binding.source.setVisibility(item.isShowSource() ? View.VISIBLE : View.GONE);
        // The tap updates the views directly as well as the item, so no rebind is needed to show
        // the source.
        binding.check.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                item.setShowSource(true);
                binding.check.setVisibility(View.GONE);
                binding.shopInfo.setVisibility(View.VISIBLE);
                binding.source.setVisibility(View.VISIBLE);
            }
        });
        // Each branch sets all three layout visibilities, because a recycled row may have shown a
        // different kind of source.
        if (object instanceof ChatBusinessModel.Circle) {
            binding.layout1.setVisibility(View.VISIBLE);
            binding.layout2.setVisibility(View.GONE);
            binding.layout3.setVisibility(View.GONE);
            ChatBusinessModel.Circle entity = (ChatBusinessModel.Circle) object;
            binding.source.setText(entity.getDialogFrom());
            NearByHelper.loadImage3RCorners(binding.shopImg, CommonUtil.imgToAtt3Size(entity.getImg(), "m640x"));
            binding.shopName.setText(StringEscapeUtils.unescapeHtml4(entity.getName()));
            binding.shopName.getPaint().setFakeBoldText(true);
            binding.shopDes.setText(StringEscapeUtils.unescapeHtml4(entity.getDesc()));
            binding.shopInfo.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    goTargetUrl(entity.getLink(), item);
                }
            });
        } else if (object instanceof ChatBusinessModel.Album) {
            binding.layout1.setVisibility(View.VISIBLE);
            binding.layout2.setVisibility(View.GONE);
            binding.layout3.setVisibility(View.GONE);
            ChatBusinessModel.Album entity = (ChatBusinessModel.Album) object;
            binding.source.setText(entity.getDialogFrom());
            NearByHelper.loadImage3RCorners(binding.shopImg, CommonUtil.imgToAtt3Size(entity.getImg(), "m640x"));
            binding.shopName.setText(StringEscapeUtils.unescapeHtml4(entity.getName()));
            binding.shopName.getPaint().setFakeBoldText(true);
            binding.shopDes.setText(StringEscapeUtils.unescapeHtml4(entity.getDesc()));
            binding.shopInfo.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    goTargetUrl(entity.getLink(), item);
                }
            });
        } else if (object instanceof ChatBusinessModel.WeddingMenu) {
            binding.layout1.setVisibility(View.GONE);
            binding.layout2.setVisibility(View.VISIBLE);
            binding.layout3.setVisibility(View.GONE);
            ChatBusinessModel.WeddingMenu entity = (ChatBusinessModel.WeddingMenu) object;
            binding.source.setText(entity.getDialogFrom());
            NearByHelper.loadImage3RCorners(binding.menuImg, CommonUtil.imgToAtt3Size(entity.getImg(), "m640x"));
            binding.shopInfo.setOnClickListener(v -> goTargetUrl(entity.getLink(), item));
            binding.menuName.setText(StringEscapeUtils.unescapeHtml4(entity.getName()));
            binding.menuName.getPaint().setFakeBoldText(true);
            setMenuPrice(entity, binding.menuPrice);
        } else if (object instanceof ChatBusinessModel.Designer) {
            binding.layout1.setVisibility(View.GONE);
            binding.layout2.setVisibility(View.GONE);
            binding.layout3.setVisibility(View.VISIBLE);
            ChatBusinessModel.Designer entity = (ChatBusinessModel.Designer) object;
            binding.source.setText(entity.getDialogFrom());
            NearByHelper.loadAvatar(binding.designerAvatar, CommonUtil.imgToAtt3Size(entity.getImg(), "m640x"));
            binding.designerName.setText(StringEscapeUtils.unescapeHtml4(entity.getName()));
            binding.designerName.getPaint().setFakeBoldText(true);
            String text = TextUtils.isEmpty(entity.getTitle()) ? String.format("从业%s年", entity.getWorkYears())
                    : String.format("%s | 从业%s年", StringEscapeUtils.unescapeHtml4(entity.getTitle()), entity.getWorkYears());
            binding.designerDes.setText(text);
            binding.shopInfo.setOnClickListener(v -> goTargetUrl(entity.getLink(), item));
        }
    }

    /**
     * Opens HisHomeActivity with the uid under "hisUid". It is started for a result with request
     * code 102, so the hosting activity's onActivityResult receives the outcome.
     */
    private void toHisHome(View image, long uid) {
        image.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, HisHomeActivity.class);
                intent.putExtra("hisUid", uid);
                activity.startActivityForResult(intent, 102);
            }
        });
    }

    /**
     * Binds one row. setCommon runs first for avatar, crown and time; then the case for the row's
     * view type runs. Each case casts the binding to the one for the layout registered for that
     * type, sets chatType and the ChatLog, and fills nested includes bound with
     * DataBindingUtil.bind. Sent rows also wire the status icon, and most of them the long-press
     * popup.
     */
    @Override
    public void convert(MultiViewHolder helper, ChatLog item) {
        setCommon(helper, item);
        switch (helper.getItemViewType()) {
            case MINE_TXT:
                // Sent text gets a status icon. Received text instead gets the tip include below
                // the bubble.
                ChatLayoutSendTxtBinding binding3 = (ChatLayoutSendTxtBinding) helper.getBinding();
                binding3.setChatType(chatType);
                binding3.setEntity(item);
                setStatus(binding3.status, item);
                showContent(binding3.txtLayout, item);
                longClickSet(item, binding3.txtLayout);
                break;
            case THEIR_TXT:
                ChatLayoutReceiveTxtBinding binding2 = (ChatLayoutReceiveTxtBinding) helper.getBinding();
                binding2.setChatType(chatType);
                binding2.setEntity(item);
                showContent(binding2.txtLayout, item);
                // DataBindingUtil.bind on the include's root view returns its binding. setTip
                // returns at once if it is null.
                ChatLayoutTipItemBinding tipItemBinding = DataBindingUtil.bind(helper.getView(R.id.tip_item));
                setTip(tipItemBinding, item);
                longClickSet(item, binding2.txtLayout);
                break;
            case MINE_GIF:
                ChatLayoutSendGifBinding binding5 = (ChatLayoutSendGifBinding) helper.getBinding();
                binding5.setChatType(chatType);
                binding5.setEntity(item);
                setStatus(binding5.status, item);
                break;
            case THEIR_GIF:
                ChatLayoutReceiveGifBinding binding4 = (ChatLayoutReceiveGifBinding) helper.getBinding();
                binding4.setChatType(chatType);
                binding4.setEntity(item);
                break;
            case MINE_PIC:
                ChatLayoutSendPicBinding binding7 = (ChatLayoutSendPicBinding) helper.getBinding();
                binding7.setChatType(chatType);
                binding7.setEntity(item);
                setStatus(binding7.status, item);
                showPic(binding7, item);
                setPicClick(binding7.pic, item);
                longClickSet(item, binding7.pic);
                break;
            case THEIR_PIC:
                ChatLayoutReceivePicBinding binding6 = (ChatLayoutReceivePicBinding) helper.getBinding();
                binding6.setChatType(chatType);
                binding6.setEntity(item);
                setPicClick(binding6.pic, item);
                longClickSet(item, binding6.pic);
                break;
            // Thread and link shares use the same layout and the same showShare; only getType
            // tells them apart.
            case MINE_THREAD:
            case MINE_LINK:
                ChatLayoutSendShareBinding binding9 = (ChatLayoutSendShareBinding) helper.getBinding();
                binding9.setChatType(chatType);
                binding9.setEntity(item);
                setStatus(binding9.status, item);
                setWidth(binding9.content, maxWidth);
                ChatLayoutShareItemBinding shareItemBinding1 = DataBindingUtil.bind(helper.getView(R.id.share_item));
                showShare(shareItemBinding1, item);
                longClickSet(item, binding9.shareItem.layout2);
                break;
            case THEIR_THREAD:
            case THEIR_LINK:
                ChatLayoutReceiveShareBinding binding8 = (ChatLayoutReceiveShareBinding) helper.getBinding();
                binding8.setChatType(chatType);
                binding8.setEntity(item);
                setWidth(binding8.content, maxWidth);
                ChatLayoutShareItemBinding shareItemBinding2 = DataBindingUtil.bind(helper.getView(R.id.share_item));
                showShare(shareItemBinding2, item);
                break;
            case MINE_SHOP:
                ChatLayoutSendShopBinding binding11 = (ChatLayoutSendShopBinding) helper.getBinding();
                binding11.setChatType(chatType);
                binding11.setEntity(item);
                setStatus(binding11.status, item);
                ChatLayoutShopItemBinding shopItemBinding1 = DataBindingUtil.bind(helper.getView(R.id.shop_item));
                showShop(shopItemBinding1, item);
                longClickSet(item, binding11.shopItem.layout2);
                break;
            case THEIR_SHOP:
                ChatLayoutReceiveShopBinding binding10 = (ChatLayoutReceiveShopBinding) helper.getBinding();
                binding10.setChatType(chatType);
                binding10.setEntity(item);
                ChatLayoutShopItemBinding shopItemBinding2 = DataBindingUtil.bind(helper.getView(R.id.shop_item));
                showShop(shopItemBinding2, item);
                break;
            case MINE_BUSINESS_COUPON:
                ChatLayoutSendBusinessCouponBinding binding13 = (ChatLayoutSendBusinessCouponBinding) helper.getBinding();
                binding13.setChatType(chatType);
                binding13.setEntity(item);
                setStatus(binding13.status, item);
                ChatLayoutBusinessCouponBinding couponBinding1 = DataBindingUtil.bind(helper.getView(R.id.coupon_item));
                // coupon1 is never null, because showBusinessCoupon falls back to an empty Coupon.
                // The listener can therefore call getLink, and the whole content area opens the
                // coupon link.
                final ChatBusinessModel.Coupon coupon1 = showBusinessCoupon(couponBinding1, item);
                binding13.content.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        goTargetUrl(coupon1.getLink(), item);
                    }
                });
                longClickSet(item, binding13.couponItem.layout2);
                break;
            case THEIR_BUSINESS_COUPON:
                ChatLayoutReceiveBusinessCouponBinding binding12 = (ChatLayoutReceiveBusinessCouponBinding) helper.getBinding();
                binding12.setChatType(chatType);
                binding12.setEntity(item);
                ChatLayoutBusinessCouponBinding couponBinding2 = DataBindingUtil.bind(helper.getView(R.id.coupon_item));
                final ChatBusinessModel.Coupon coupon2 = showBusinessCoupon(couponBinding2, item);
                binding12.content.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        goTargetUrl(coupon2.getLink(), item);
                    }
                });
                binding12.setCoupon(coupon2);
                break;
            case MINE_BUSINESS_NORMAL:
                ChatLayoutSendBusinessNormalBinding binding15 = (ChatLayoutSendBusinessNormalBinding) helper.getBinding();
                binding15.setChatType(chatType);
                binding15.setEntity(item);
                setStatus(binding15.status, item);
                setWidth(binding15.content, maxWidth);
                ChatLayoutBusinessNormalBinding normalBinding1 = DataBindingUtil.bind(helper.getView(R.id.normal_item));
                showBusinessNormal(normalBinding1, item);
                longClickSet(item, binding15.normalItem.layout_2);
                break;
            case THEIR_BUSINESS_NORMAL:
                ChatLayoutReceiveBusinessNormalBinding binding14 = (ChatLayoutReceiveBusinessNormalBinding) helper.getBinding();
                binding14.setChatType(chatType);
                binding14.setEntity(item);
                setWidth(binding14.content, maxWidth);
                ChatLayoutBusinessNormalBinding normalBinding2 = DataBindingUtil.bind(helper.getView(R.id.normal_item));
                showBusinessNormal(normalBinding2, item);
                break;
            case MINE_BUSINESS_MENU:
                ChatLayoutSendBusinessMenuBinding binding17 = (ChatLayoutSendBusinessMenuBinding) helper.getBinding();
                binding17.setChatType(chatType);
                binding17.setEntity(item);
                setStatus(binding17.status, item);
                setWidth(binding17.content, maxWidth);
                ChatLayoutBusinessMenuBinding menuBinding1 = DataBindingUtil.bind(helper.getView(R.id.menu_item));
                showBusinessMenu(menuBinding1, item);
                longClickSet(item, binding17.menuItem.layout_2);
                break;
            case THEIR_BUSINESS_MENU:
                ChatLayoutReceiveBusinessMenuBinding binding16 = (ChatLayoutReceiveBusinessMenuBinding) helper.getBinding();
                binding16.setChatType(chatType);
                binding16.setEntity(item);
                setWidth(binding16.content, maxWidth);
                ChatLayoutBusinessMenuBinding menuBinding2 = DataBindingUtil.bind(helper.getView(R.id.menu_item));
                showBusinessMenu(menuBinding2, item);
                break;
            case MINE_BUSINESS_SHOP:
                ChatLayoutSendBusinessShopBinding binding19 = (ChatLayoutSendBusinessShopBinding) helper.getBinding();
                binding19.setChatType(chatType);
                binding19.setEntity(item);
                setStatus(binding19.status, item);
                setWidth(binding19.content, maxWidth);
                ChatLayoutBusinessShopBinding shopBinding1 = DataBindingUtil.bind(helper.getView(R.id.shop_item));
                showBusinessShop(shopBinding1, item);
                longClickSet(item, binding19.shopItem.layout_2);
                break;
            case THEIR_BUSINESS_SHOP:
                ChatLayoutReceiveBusinessShopBinding binding18 = (ChatLayoutReceiveBusinessShopBinding) helper.getBinding();
                binding18.setChatType(chatType);
                binding18.setEntity(item);
                setWidth(binding18.content, maxWidth);
                ChatLayoutBusinessShopBinding shopBinding2 = DataBindingUtil.bind(helper.getView(R.id.shop_item));
                showBusinessShop(shopBinding2, item);
                break;
            case MINE_BUSINESS_ALBUMS:
                ChatLayoutSendBusinessNormalBinding binding21 = (ChatLayoutSendBusinessNormalBinding) helper.getBinding();
                binding21.setChatType(chatType);
                binding21.setEntity(item);
                setStatus(binding21.status, item);
                setWidth(binding21.content, maxWidth);
                ChatLayoutBusinessNormalBinding normalBinding3 = DataBindingUtil.bind(helper.getView(R.id.normal_item));
                showBusinessAlbum(normalBinding3, item);
                longClickSet(item, binding21.normalItem.layout_2);
                break;
            case THEIR_BUSINESS_ALBUMS:
                ChatLayoutReceiveBusinessNormalBinding binding20 = (ChatLayoutReceiveBusinessNormalBinding) helper.getBinding();
                binding20.setChatType(chatType);
                binding20.setEntity(item);
                setWidth(binding20.content, maxWidth);
                ChatLayoutBusinessNormalBinding normalBinding4 = DataBindingUtil.bind(helper.getView(R.id.normal_item));
                showBusinessAlbum(normalBinding4, item);
                break;
            case MINE_BUSINESS_BALL_ROOMS:
                ChatLayoutSendBusinessNormalBinding binding23 = (ChatLayoutSendBusinessNormalBinding) helper.getBinding();
                binding23.setChatType(chatType);
                binding23.setEntity(item);
                setStatus(binding23.status, item);
                setWidth(binding23.content, maxWidth);
                ChatLayoutBusinessNormalBinding normalBinding5 = DataBindingUtil.bind(helper.getView(R.id.normal_item));
                showBusinessBallRoom(normalBinding5, item);
                longClickSet(item, binding23.normalItem.layout_2);
                break;
            case THEIR_BUSINESS_BALL_ROOMS:
                ChatLayoutReceiveBusinessNormalBinding binding22 = (ChatLayoutReceiveBusinessNormalBinding) helper.getBinding();
                binding22.setChatType(chatType);
                binding22.setEntity(item);
                setWidth(binding22.content, maxWidth);
                ChatLayoutBusinessNormalBinding normalBinding6 = DataBindingUtil.bind(helper.getView(R.id.normal_item));
                showBusinessBallRoom(normalBinding6, item);
                break;
            // Sent quoted messages use the plain send-text layout. The model returned by
            // showSourceContent is discarded because no source card is shown on this side.
            case MINE_BUSINESS_SOURCE:
                ChatLayoutSendTxtBinding binding25 = (ChatLayoutSendTxtBinding) helper.getBinding();
                binding25.setChatType(chatType);
                binding25.setEntity(item);
                setStatus(binding25.status, item);
                showSourceContent(binding25.txtLayout, item, getThreadType(item.getContent()));
                longClickSet(item, binding25.txtLayout);
                break;
            case THEIR_BUSINESS_SOURCE:
                ChatLayoutReceiveSourceBinding binding24 = (ChatLayoutReceiveSourceBinding) helper.getBinding();
                binding24.setChatType(chatType);
                binding24.setEntity(item);
                // setFlags replaces the paint flags, leaving only the underline on the check link.
                binding24.check.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                ChatLayoutTipItemBinding tipItemBinding2 = DataBindingUtil.bind(helper.getView(R.id.tip_item));
                setTip(tipItemBinding2, item);
                // The text must be bound first, because the model it returns drives the source
                // card.
                Object object = showSourceContent(binding24.txtLayout, item, getThreadType(item.getContent()));
                showTheirSource(binding24, object, item);
                break;
            case BUSINESS_FAST_SEND:
                ChatLayoutBusinessFastSendBinding fastSendBinding = (ChatLayoutBusinessFastSendBinding) helper.getBinding();
                // The layout position becomes the send buttons' tag, which the shared listener
                // receives.
                showFastSend(fastSendBinding, item, helper.getLayoutPosition());
                break;
            case MINE_BUSINESS_AUTO_REPLY_ONLINE:
                ChatLayoutSendAutoReplyBinding binding27 = (ChatLayoutSendAutoReplyBinding) helper.getBinding();
                binding27.setChatType(chatType);
                binding27.setEntity(item);
                setWidth(binding27.content, maxWidth);
                ChatLayoutAutoReplyItemBinding autoReplyItemBinding1 = DataBindingUtil.bind(helper.getView(R.id.auto_reply_item));
                setAutoReply(autoReplyItemBinding1, item);
                longClickSet(item, binding27.autoReplyItem.layout);
                break;
            case THEIR_BUSINESS_AUTO_REPLY_ONLINE:
                ChatLayoutReceiveAutoReplyBinding binding26 = (ChatLayoutReceiveAutoReplyBinding) helper.getBinding();
                binding26.setChatType(chatType);
                binding26.setEntity(item);
                setWidth(binding26.content, maxWidth);
                ChatLayoutAutoReplyItemBinding autoReplyItemBinding2 = DataBindingUtil.bind(helper.getView(R.id.auto_reply_item));
                setAutoReply(autoReplyItemBinding2, item);
                break;
            case MINE_BUSINESS_DESIGNER:
                ChatLayoutSendBusinessDesignerBinding binding29 = (ChatLayoutSendBusinessDesignerBinding) helper.getBinding();
                binding29.setChatType(chatType);
                binding29.setEntity(item);
                setStatus(binding29.status, item);
                setWidth(binding29.content, maxWidth);
                ChatLayoutBusinessDesignerBinding designerBinding1 = DataBindingUtil.bind(helper.getView(R.id.designer_item));
                showBusinessDesigner(designerBinding1, item);
                longClickSet(item, binding29.designerItem.layout2);
                break;
            case THEIR_BUSINESS_DESIGNER:
                ChatLayoutReceiveBusinessDesignerBinding binding28 = (ChatLayoutReceiveBusinessDesignerBinding) helper.getBinding();
                binding28.setChatType(chatType);
                binding28.setEntity(item);
                setWidth(binding28.content, maxWidth);
                ChatLayoutBusinessDesignerBinding designerBinding2 = DataBindingUtil.bind(helper.getView(R.id.designer_item));
                showBusinessDesigner(designerBinding2, item);
                break;
            // The tip row only shows the two texts resolved in the constructor.
            case CHAT_TIP:
                ChatLayoutTipBinding tipBinding = (ChatLayoutTipBinding) helper.getBinding();
                tipBinding.tv1.setText(tip1);
                tipBinding.tv2.setText(tip2);
                break;
            case REVERT_MSG:
                ChatRevertBinding chatRevertBinding =(ChatRevertBinding) helper.getBinding();
                // The notice says "you" when the sender is the logged-in user; otherwise it names
                // the sender with getChatName.
                chatRevertBinding.tv.setText(item.getThisUid() == LoginUser.getUserId() ? "你撤回了一条消息" : String.format("%s撤回了一条消息", item.getChatName()));
                break;
        }
        // Applies the binding variables set above right away instead of on the next frame, so a
        // recycled row does not briefly show the previous message.
        helper.getBinding().executePendingBindings();
    }

    /**
     * Sorts a message into a view type, and the order of the checks matters. Item-type flags and
     * the "-13" status come first. Then the sender is decided by comparing getThisUid with
     * LoginUser.getUserId. Every value returned is registered in the constructor.
     */
    public int getType(ChatLog item) {
        // A null item is treated as a sent text row.
        if (item == null) return MINE_TXT;
        if (item.getItemType() == BUSINESS_FAST_SEND) return BUSINESS_FAST_SEND;
        else if (item.getItemType() == CHAT_TIP) return CHAT_TIP;
        else if ("-13".equals(item.getStatus())) return REVERT_MSG;
        // Empty content falls back to text, and so does anything no later check matches.
        boolean isMine = item.getThisUid() == LoginUser.getUserId();
        String content = item.getContent();
        if (TextUtils.isEmpty(content)) return isMine ? MINE_TXT : THEIR_TXT;
        // Substring checks come before any JSON parse. A {…} containing "picUrl" is a picture, and
        // one containing "actName" is a shop item. The test is case-sensitive, so "threadPicUrl"
        // or "sharePicUrl" do not match, and those shares reach the shareType checks below. All
        // four "_from" kinds map to the source types.
        if (content.startsWith("{") && content.endsWith("}") && content.contains("picUrl"))
            return isMine ? MINE_PIC : THEIR_PIC;
        else if (content.startsWith("{") && content.endsWith("}") && content.contains("actName"))
            return isMine ? MINE_SHOP : THEIR_SHOP;
        else if ("thread".equals(getThreadType(content)))
            return isMine ? MINE_THREAD : THEIR_THREAD;
        else if ("link".equals(getThreadType(content))) return isMine ? MINE_LINK : THEIR_LINK;
        else if ("album".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_ALBUMS : THEIR_BUSINESS_ALBUMS;
        else if ("coupon".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_COUPON : THEIR_BUSINESS_COUPON;
        else if ("commodity".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_SHOP : THEIR_BUSINESS_SHOP;
        else if ("wedding_menu".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_MENU : THEIR_BUSINESS_MENU;
        else if ("ball_room".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_BALL_ROOMS : THEIR_BUSINESS_BALL_ROOMS;
        else if ("circle".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_NORMAL : THEIR_BUSINESS_NORMAL;
        else if ("circle_from".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_SOURCE : THEIR_BUSINESS_SOURCE;
        else if ("album_from".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_SOURCE : THEIR_BUSINESS_SOURCE;
        else if ("wedding_menu_from".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_SOURCE : THEIR_BUSINESS_SOURCE;
        else if ("designer".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_DESIGNER : THEIR_BUSINESS_DESIGNER;
        else if ("designer_from".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_SOURCE : THEIR_BUSINESS_SOURCE;
        else if ("autoReply".equals(getThreadType(content)))
            return isMine ? MINE_BUSINESS_AUTO_REPLY_ONLINE : THEIR_BUSINESS_AUTO_REPLY_ONLINE;
        return isMine ? MINE_TXT : THEIR_TXT;
    }

    /**
     * Stored and passed into bindings on the next convert. Rows already on screen keep the old
     * value until they are rebound.
     */
    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    /**
     * Stores the listener handed out at bind time. Rows bound before this call keep the listener
     * they got then, which may be null.
     */
    public void setListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
