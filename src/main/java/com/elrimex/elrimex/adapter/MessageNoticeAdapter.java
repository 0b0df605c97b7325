/*
 * Builds the message-notice list: each ChatLog row is drawn with one of the layouts registered in
 * the constructor and filled in by convert, which passes the row to a helper for its kind. Like,
 * reply and new-style @ rows share the like/reply layout and are filled by initData. Plain notice
 * and old-style @ rows get clickable link spans from initData_1, and medal rows get a clickable
 * medal span from initMedal. The ten-year decorator switch and image are read from SpUtil once, in
 * the constructor, and every bind uses them. Tapping a row opens its ext URL through the web
 * loader, and tapping an avatar opens that user's home page.
 */
package com.elrimex.elrimex.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.common.ClickLimitUtil;
import com.elrimex.elrimex.common.LinkMovementClickMethod;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.URLSpanNoUnderLine;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.databinding.NoticeLayoutLikeReplyBinding;
import com.elrimex.elrimex.databinding.NoticeLayoutNoticeBinding;
import com.elrimex.elrimex.databinding.RedpacketIncomeLayoutBinding;
import com.elrimex.elrimex.databinding.RedpacketsCheckLayoutBinding;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.MedalClickSpan;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class MessageNoticeAdapter extends SimpleMultiItemAdapter<ChatLog> {

    /**
     * View-type ids. The constructor maps each one to a layout, and several ids share the same
     * layout, so convert must cast the binding to match the layout rather than the id.
     */
    public static final int TYPE_LIKE = 0;

    public static final int TYPE_REPLY = 1;

    public static final int TYPE_NOTICE = 2;

    public static final int TYPE_AT = 3;

    public static final int TYPE_MEDAL = 4;

    public static final int TYPE_REDPARKET_INCOME = 5;

    public static final int TYPE_REDPARKET_CHECK = 6;

    public static final int TYPE_END = 100;

    public static final int TYPE_AT_NEW = 7;

    private String decorator_message = "";//十年账号标识
    private String show_decorator = "";//十年账号标识开关

    public MessageNoticeAdapter(List<ChatLog> data) {
        super(data);
        // Both values are read only here, so a change to these SpUtil entries is not seen until a
        // new adapter is built.
        decorator_message = SpUtil.get("decorator_message");
        show_decorator = SpUtil.get("show_decorator");
        // TYPE_LIKE, TYPE_REPLY and TYPE_AT_NEW all inflate notice_layout_like_reply, and
        // TYPE_NOTICE, TYPE_AT and TYPE_MEDAL all inflate notice_layout_notice.
        addItemType(TYPE_LIKE, R.layout.notice_layout_like_reply);
        addItemType(TYPE_REPLY, R.layout.notice_layout_like_reply);
        addItemType(TYPE_NOTICE, R.layout.notice_layout_notice);
        addItemType(TYPE_AT, R.layout.notice_layout_notice);
        addItemType(TYPE_MEDAL, R.layout.notice_layout_notice);
        addItemType(TYPE_REDPARKET_INCOME, R.layout.redpacket_income_layout);
        addItemType(TYPE_REDPARKET_CHECK, R.layout.redpackets_check_layout);
        addItemType(TYPE_END, R.layout.msg_notice_end_layout);
        addItemType(TYPE_AT_NEW, R.layout.notice_layout_like_reply);

        // ClickLimitUtil.isClickable gates rapid repeat taps. A row with an empty or null ext URL
        // does nothing when tapped.
        setOnItemClickListener((adapter, view, position) -> {
            if (ClickLimitUtil.isClickable()) {
                // Reads from the list passed to the constructor, so position must index that same
                // list.
                String url = data.get(position).getExtUrl();
                if (!TextUtils.isEmpty(url)) {
                    WebviewLoadUtil.globalLoadUrl(mContext, url);
                }
            }
        });

    }

    /**
     * Maps a dialog type to a view-type id. For example, dialogType 5 with no avatar gives TYPE_AT
     * (notice layout), 5 with an avatar gives TYPE_AT_NEW (like/reply layout), and an unlisted
     * value such as 9 falls to TYPE_NOTICE.
     */
    public int getType(ChatLog data) {
        switch (data.getDialogType()) {
            case 3:
                return TYPE_REPLY;
            case 5:
                if (TextUtils.isEmpty(data.getAvatar())) {
                    return TYPE_AT;
                } else {
                    return TYPE_AT_NEW;
                }

            case 4:
                return TYPE_LIKE;
            case 7:
                return TYPE_MEDAL;
            case 11:
                return TYPE_REDPARKET_INCOME;
            case 12:
                return TYPE_REDPARKET_CHECK;
            default:
                return TYPE_NOTICE;
        }
    }

    /**
     * Returns VISIBLE only when status is the string "2". A null status gives GONE, because
     * "2".equals(null) is false.
     */
    public int showChaoBan(ChatLog data) {
        if ("2".equals(data.getStatus())) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * VISIBLE only for a reply row (TYPE_REPLY) that has no ext post message. Every other case
     * gives GONE.
     */
    public int showSet(ChatLog data) {
        if (data.getItemType() == TYPE_REPLY) {
            if (!TextUtils.isEmpty(data.getExtPostMessage())) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        } else {
            return View.GONE;
        }
    }

    @Override
    public void convert(MultiViewHolder helper, ChatLog item) {
        super.convert(helper, item);
        // Dispatches on the holder's view type. The red-packet rows only receive their entity, and
        // any other type, such as TYPE_END, is left as inflated.
        switch (helper.getItemViewType()) {
            case TYPE_LIKE:
            case TYPE_REPLY:
            case TYPE_AT_NEW:
                NoticeLayoutLikeReplyBinding binding = ((NoticeLayoutLikeReplyBinding) helper.getBinding());
                binding.setEntity(item);
                // Hands the adapter itself to the binding so the layout can reach its public
                // methods.
                binding.setModelView(this);
                initData(binding, item);
                binding.executePendingBindings();
                break;
            case TYPE_NOTICE:
            case TYPE_AT:
                NoticeLayoutNoticeBinding binding1 = ((NoticeLayoutNoticeBinding) helper.getBinding());
                binding1.setEntity(item);
                initData_1(binding1, item);
                binding1.executePendingBindings();
                break;
            case TYPE_MEDAL:
                NoticeLayoutNoticeBinding binding2 = ((NoticeLayoutNoticeBinding) helper.getBinding());
                binding2.setEntity(item);
                initMedal(binding2, item);
                binding2.executePendingBindings();
                break;
            case TYPE_REDPARKET_INCOME:
                RedpacketIncomeLayoutBinding binding3 = ((RedpacketIncomeLayoutBinding) helper.getBinding());
                binding3.setEntity(item);
                break;
            case TYPE_REDPARKET_CHECK:
                RedpacketsCheckLayoutBinding binding4 = ((RedpacketsCheckLayoutBinding) helper.getBinding());
                binding4.setEntity(item);
                break;
            default:
                break;
        }
        // Registered on every row whatever its type, so child clicks on R.id.set reach the
        // adapter's child-click handling.
        helper.addOnClickListener(R.id.set);
    }

    /**
     * Each branch sets toUser visibility itself, because recycled views keep whatever state the
     * previous row left.
     */
    private void initData(NoticeLayoutLikeReplyBinding binding, ChatLog data) {

        if (data == null) {
            return;
        }

        // The crown shows only when all three hold: the row is flagged 1, the switch equals "yes",
        // and the decorator image value is non-empty. That value is then loaded as the crown
        // image.
        if (data.getIsTenYear() == 1 && "yes".equals(show_decorator) && !"".equals(decorator_message)) {
            binding.crown.setVisibility(View.VISIBLE);
            NearByHelper.loadImageDef(binding.crown, decorator_message);
        } else {
            binding.crown.setVisibility(View.GONE);
        }

        //点击查看对方的主页
        toHisHome(binding.avatar, data.getThisUid(), data.getCityName());

        // Each branch below sets the action label in reply. TYPE_REPLY uses fromUserReply for the
        // reply text, and TYPE_LIKE uses it for the score line.
        binding.fromUser.setText(data.getChatName());
        // TYPE_LIKE covers a like or a favourite, and TYPE_AT_NEW is an @.
        if (data.getItemType() == TYPE_REPLY) {
            //回复
            if (!TextUtils.isEmpty(data.getReplyUserName())) {
                // When the reply target is the logged-in user, the label reads as a reply to you
                // and the target name is hidden. Otherwise the target's name is shown.
                if (data.getReplyUid() == LoginUser.getUserId()) {
                    binding.reply.setText("回复了你");
                    binding.toUser.setVisibility(View.GONE);
                } else {
                    binding.reply.setText("回复了");
                    binding.toUser.setVisibility(View.VISIBLE);
                    binding.toUser.setText(data.getReplyUserName());
                }
                // HTML entities in server text are unescaped before display. A reply that has a
                // target user shows the ext post message, and one without shows the ext subject.
                binding.content.setText(StringEscapeUtils.unescapeHtml4(data.getExtPostMessage()));

            } else {
                binding.reply.setText("回复了你");
                binding.toUser.setVisibility(View.GONE);
                binding.content.setText(StringEscapeUtils.unescapeHtml4(data.getExtSubject()));
            }
            binding.fromUserReply.setText(StringEscapeUtils.unescapeHtml4(data.getExtContent()));
        } else if (data.getItemType() == TYPE_LIKE) {
            binding.toUser.setVisibility(View.GONE);
            binding.content.setText(StringEscapeUtils.unescapeHtml4(data.getExtSubject()));
            // A favourite takes priority over incentive types. Only incentive types "1" (prestige)
            // and "7" (coins) write a score line.
            if (data.isFav() == 1) {
                binding.reply.setText("收藏了你的帖子");
            } else if ("1".equals(data.getExtincentiveType())) {
                // For example, score "5" with reason "good post" gives "威望+5 good post", while
                // "-3" keeps its own sign and gives "威望-3".
                String score = data.getExtscore();
                binding.reply.setText("赞了你");
                String dats = "威望";
                if (score.contains("-")) {
                    dats += score;
                } else {
                    dats += "+" + score;
                }
                if (!TextUtils.isEmpty(data.getExtreason())) {
                    dats += " " + data.getExtreason();
                }
                binding.fromUserReply.setText(dats);
            } else if ("7".equals(data.getExtincentiveType())) {//增加金币的赞
                String score = data.getExtscore();
                binding.reply.setText("赞了你");
                String dats = "金币+" + score;
                if (!TextUtils.isEmpty(data.getExtreason())) {
                    dats += " " + data.getExtreason();
                }
                binding.fromUserReply.setText(dats);
            }
        } else if (data.getItemType() == TYPE_AT_NEW) {
            // The new-style @ row shows only the subject and hides the reply text line entirely.
            binding.toUser.setVisibility(View.GONE);
            binding.reply.setText("@了你");
            binding.fromUserReply.setVisibility(View.GONE);
            binding.content.setText(StringEscapeUtils.unescapeHtml4(data.getExtSubject()));
        }
    }

    private void initData_1(NoticeLayoutNoticeBinding binding, ChatLog data) {
        // The content is transformed by SeedingPostUtils before use, and an empty result clears
        // the text so a recycled view does not keep the old content.
        String content = SeedingPostUtils.transferredMeaning(mContext, data.getContent());
        if (TextUtils.isEmpty(content)) {
            binding.content.setText("");
        } else {
            if (!TextUtils.isEmpty(data.getTextMerge())) {
                // The movement method is set so that the URL spans added below can react to taps.
                binding.content.setMovementMethod(LinkMovementClickMethod.getInstance());
                SpannableString showTest = new SpannableString(content);
                List<Map<String, Object>> texts = new ArrayList<>();
                List<Map<String, Object>> urls = new ArrayList<>();
                try {
                    // Both merge fields are JSON arrays whose element i is an object keyed by the
                    // string of i, such as [{"0":"word"},{"1":"next"}]. If parsing fails partway,
                    // the entries read so far are still used.
                    JSONArray jsonArray = new JSONArray(data.getTextMerge());
                    JSONArray jsonArrayUrl = new JSONArray(data.getUrlMerge());
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                            Map<String, Object> hashMap = new HashMap<>();
                            // Each map holds one entry keyed by its own index, which is the key
                            // the pairing loop reads back.
                            hashMap.put("" + i, jsonObject.get(i + ""));
                            texts.add(hashMap);
                        }
                    }
                    if (jsonArrayUrl.length() > 0) {
                        for (int i = 0; i < jsonArrayUrl.length(); i++) {
                            JSONObject jsonObjectUrl = new JSONObject(jsonArrayUrl.get(i).toString());
                            Map<String, Object> hashMap = new HashMap<>();
                            hashMap.put("" + i, jsonObjectUrl.get(i + ""));
                            urls.add(hashMap);
                        }
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                for (int i = 0; i < texts.size() && i < urls.size(); i++) {
                    // Word i is paired with urls.get(i), so words without a url entry stay plain
                    // text.
                    String word = texts.get(i).get("" + i).toString();
                    String wordUrl = urls.get(i).get("" + i).toString();
                    try {
                        // Only the first occurrence of each word gets a span, and a word not found
                        // in the content is left plain. An exception for one word is logged and
                        // the loop goes on to the next.
                        Map<String, Integer> map = getPosition(content, word);
                        URLSpanNoUnderLine urlSpanNoUnderLine = new URLSpanNoUnderLine(0, wordUrl);
                        if (map.get("start") != null && map.get("end") != null) {
                            showTest.setSpan(urlSpanNoUnderLine, map.get("start"), map.get("end"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
                binding.content.setText(showTest);
            } else {
                binding.content.setText(content);
            }
        }
    }

    private void initMedal(NoticeLayoutNoticeBinding binding, ChatLog data) {
        // Medal rows prefer the ext content. When it transforms to empty, the plain content is
        // shown instead, with no span.
        String content = SeedingPostUtils.transferredMeaning(mContext, data.getExtContent());
        if (TextUtils.isEmpty(content)) {
            binding.content.setText(SeedingPostUtils.transferredMeaning(mContext, data.getContent()));
        } else {
            if (!TextUtils.isEmpty(data.getColorText())) {
                binding.content.setMovementMethod(LinkMovementClickMethod.getInstance());
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append(content);
                // Only the first occurrence of the colour text becomes clickable. For example,
                // content "You won Gold" with colour text "Gold" gives a span over 8..12. If the
                // text is not found, the content is shown without a span.
                int start = content.indexOf(data.getColorText());
                if (start != -1) {
                    int end = start + data.getColorText().length();
                    MedalClickSpan clickSpan = new MedalClickSpan(data.getCityName(), data.getMedal_group_id(), data.getMedal_id());
                    // The span carries the city name and the medal group and medal ids, so a tap
                    // can act on that medal.
                    style.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                binding.content.setText(style);
            } else {
                binding.content.setText(content);
            }
        }
    }

    /**
     * The uid and city name are captured when the row is bound, and rebinding a recycled view
     * replaces the listener.
     */
    private void toHisHome(View view, long uid, String cityName) {
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, HisHomeActivity.class);
                // The receiving screen reads these extras under the keys "hisUid" and "mCityName".
                intent.putExtra("hisUid", uid);
                intent.putExtra("mCityName", cityName);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Returns a map with "start" and "end" for the first match, or an empty map when there is no
     * match. For example, "abc hello" and "hello" give start 4 and end 9. An empty text matches at
     * 0 and gives a zero-length range.
     */
    public Map<String, Integer> getPosition(String contents, String text) {
        Map<String, Integer> map = new HashMap<>();
        if (contents.contains(text)) {
            map.put("start", contents.indexOf(text));
            map.put("end", contents.indexOf(text) + text.length());
        }
        return map;
    }
}
