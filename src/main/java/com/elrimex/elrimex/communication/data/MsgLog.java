/*
 * Turns one server conversation entry (MsgList) into a row for the local conversation list and
 * stores it through the ORMLite annotations, keyed by the dialog id joined to the signed-in user's
 * id. The constructor fills the shared fields first, then switches on dialogType to pull the
 * fields that type needs. The same fields travel between Android components through writeToParcel
 * and CREATOR, which must read and write in one order. itemType, contentConfigId and status carry
 * no @DatabaseField and are not parcelled, so a row loaded from the database or a parcel starts
 * with itemType 0 until setItemType() is called.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.database.dao.MsgLogDao;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 消息log实体（消息本地数据库实体）
 */
@DatabaseTable(daoClass = MsgLogDao.class, tableName = "MSG_LOG_TABLE")
public class MsgLog implements Parcelable, Serializable,MultiItemEntity {

    /**
     * Java serialization checks this fixed id, so changing it stops previously serialized
     * instances from being read back.
     */
    private static final long serialVersionUID = 1723617230464837212L;
    
    @DatabaseField
    private long dialogId;

    @DatabaseField
    private int dialogType;

    @DatabaseField
    private long contentId;

    @DatabaseField
    private long toUid;
    
    @DatabaseField
    private long groupId;

    @DatabaseField
    private long myUid;

    /**
     * Holds the server's unread count, except for dialogType 8, where the constructor overwrites
     * it with 1 or 0.
     */
    @DatabaseField
    private int newCount;
    
    @DatabaseField
    private int incentiveType;
    
    @DatabaseField
    private String score;

    @DatabaseField
    private String avaterUrl;

    @DatabaseField
    private String chatName;

    @DatabaseField
    private String lastConName;

    @DatabaseField
    private String content;

    @DatabaseField
    private String createdAt;

    /**
     * Primary key in the form dialogId + "_" + myUid, so dialog 42 for user 7 becomes "42_7" and
     * the same dialog under another account gets its own row.
     */
    @DatabaseField(id = true)
    private String dialogId_uid;

    @DatabaseField
    private String updateAt;

    @DatabaseField
    private String quotePostMessage;
    
    @DatabaseField
    private String reason;
    
    /**
     * Holds the text form of the dialog's isDisturb() value rather than a typed flag.
     */
    @DatabaseField
    private String disturb;//免扰

    @DatabaseField
    private int shield_status;//圈子是否被屏蔽  0不屏蔽  1 屏蔽

    /**
     * Holds 1 or 0, converted from the user's boolean ten-year flag for one-to-one dialogs.
     */
    @DatabaseField
    private int isTenYear = 0;

    @DatabaseField
    private int verify = 0;

    @DatabaseField
    private int high_verify = 0;

    @DatabaseField
    private int honour_verify = 0;

    @DatabaseField
    private String cityName;//地址

    /**
     * Holds the user's medal list as Gson JSON, and stays null when that list is null or empty.
     */
    @DatabaseField
    private String medals;

    @DatabaseField
    private String summery;//TOP帖子

    @DatabaseField
    private long bid;//TOP帖子id

    @DatabaseField
    private String link;//布告栏

    /**
     * Derived from dialogType as 1→0, 2→1 and any other type→2.
     */
    private int itemType;//1-message,2-item 类型

    private int contentConfigId;//类型配置id

    /**
     * Set only for dialogType 1: "2" when the other user's gid is "10", otherwise "0".
     */
    private String status; //1 code类型消息  2action类型消息 0message


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    /**
     * A null msgList leaves every field at its default. Otherwise getDialog_info() and
     * getLast_content() are called without null checks, so both must be present.
     */
    public MsgLog(MsgList msgList) {
        if (msgList != null) {
            dialogId = msgList.getDialog_info().getDialog_id();
            dialogType = msgList.getDialog_info().getDialog_type();
            // For example, dialogType 2 gives itemType 1, and dialogType 8 gives 2.
            itemType = dialogType == 1 ? 0 : dialogType == 2 ? 1 : 2;
            contentId = msgList.getLast_content().getContent_id();
            content = msgList.getLast_content().getContent();
            // Uses the last message's time, falling back to the list entry's created_at when the
            // last message's time is null or empty.
            createdAt = TextUtils.isEmpty(msgList.getLast_content().getCreated_at()) ? msgList.getCreated_at() : msgList.getLast_content().getCreated_at();
            updateAt = msgList.getUpdated_at();
            newCount = msgList.getNew_count();
            // Binds the row to whoever is signed in at construction time, which in turn fixes the
            // key built on the next line.
            myUid = LoginUser.getUserId();
            dialogId_uid = dialogId + "_" + myUid;
            disturb = String.valueOf(msgList.getDialog_info().isDisturb());
            shield_status = msgList.getDialog_info().getShield_status();

            // Types not listed here (for example 5, 6 or 9) keep only the shared fields set above.
            switch (dialogType) {
                case 1:
                    avaterUrl = msgList.getDialog_info().getUser().getAvatar();
                    toUid = msgList.getDialog_info().getUser().getUid();
                    chatName = msgList.getDialog_info().getUser().getUser_name();
                    isTenYear = msgList.getDialog_info().getUser().is_ten_year() ? 1 : 0;
                    verify = msgList.getDialog_info().getUser().getVerify();
                    high_verify = msgList.getDialog_info().getUser().getHigh_verify();
                    honour_verify = msgList.getDialog_info().getUser().getHonour_verify();

                    cityName = msgList.getDialog_info().getUser().getCityname();
                    if (msgList.getDialog_info().getUser().getMedals() != null && msgList.getDialog_info().getUser().getMedals().size() > 0) {
                        medals = GsonUtil.getGson().toJson(msgList.getDialog_info().getUser().getMedals());
                    }
                    // status is filled only in this branch, so every other dialog type leaves it
                    // null.
                    status = "10".equals(msgList.getDialog_info().getUser().getGid()) ? "2" : "0";
                    break;
                case 2:
                    // lastConName holds the sender of the group's last message, while chatName
                    // holds the group's own name.
                    lastConName = msgList.getLast_content().getFrom_user().getUser_name();
                    groupId = msgList.getDialog_info().getGroup().getGroup_id();
                    chatName = msgList.getDialog_info().getGroup().getName();
                    break;
                case 3://引用回复
                    chatName = msgList.getLast_content().getFrom_user().getUser_name();
                    quotePostMessage = msgList.getLast_content().getContent_obj().getExt().getQuotePostMessage();
                    // Replaces the content set above with the quoted reply's own text.
                    content = msgList.getLast_content().getContent_obj().getExt().getContent();
                    break;
                case 4://积分消息
                    chatName = msgList.getLast_content().getFrom_user().getUser_name();
                    incentiveType = msgList.getLast_content().getContent_obj().getExt().getIncentiveType();
                    score = msgList.getLast_content().getContent_obj().getExt().getScore();
                    reason = msgList.getLast_content().getContent_obj().getExt().getReason();
                    break;
                case 7://订阅消息
                    // Any exception while reaching the ext content is swallowed, so content keeps
                    // the value set above.
                    try {
                        content = msgList.getLast_content().getContent_obj().getExt().getContent();
                    } catch (Exception e) {
                    }
                    break;
                case 8:
                    summery = msgList.getSummery();
                    bid = msgList.getBid();
                    // The stored value is read from a key made from the current user id, so each
                    // account keeps its own value.
                    String date = SpUtil.get(LoginUser.getUserId() + "_MSG_TODAY_HOT");
                    // newCount becomes 1 when nothing is stored or the stored value differs from
                    // createdAt, and 0 only when the two match exactly.
                    newCount = TextUtils.isEmpty(date) || !createdAt.equals(date) ? 1 : 0;
                    break;
                case 10://布告栏
                    link = msgList.getLast_content().getLink();
                    break;
                case 11://群积分通知
                    content = msgList.getLast_content().getContent_obj().getExt().getRemark();
                    break;
                case 12://ucoin变化提醒
                    content = msgList.getLast_content().getContent_obj().getContent();
                    break;
            }
        }
    }

    /**
     * Rebuilds an instance through the no-arg constructor and reads fields in exactly the order
     * writeToParcel writes them, so any added field must go in the same position in both.
     */
    public static final Creator<MsgLog> CREATOR = new Creator<MsgLog>() {
        @Override
        public MsgLog createFromParcel(Parcel in) {
            // itemType, status and contentConfigId are not in the parcel and stay at their
            // defaults here.
            MsgLog s = new MsgLog();
            s.dialogId = in.readLong();
            s.contentId = in.readLong();
            s.toUid = in.readLong();
            s.groupId = in.readLong();
            s.myUid = in.readLong();
            s.dialogType = in.readInt();
            s.newCount = in.readInt();
            s.avaterUrl = in.readString();
            s.chatName = in.readString();
            s.lastConName = in.readString();
            s.content = in.readString();
            s.createdAt = in.readString();
            s.dialogId_uid = in.readString();
            s.updateAt = in.readString();
            s.incentiveType = in.readInt();
            s.score = in.readString();
            s.quotePostMessage = in.readString();
            s.reason = in.readString();
            s.shield_status = in.readInt();
            s.disturb = in.readString();
            s.isTenYear = in.readInt();
            s.verify = in.readInt();
            s.high_verify = in.readInt();
            s.honour_verify = in.readInt();
            s.cityName = in.readString();
            s.medals = in.readString();
            s.summery = in.readString();
            s.bid = in.readLong();
            s.link = in.readString();
            return s;
        }

        @Override
        public MsgLog[] newArray(int size) {
            return new MsgLog[size];
        }
    };

    /**
     * Returns the shared CREATOR instance, not a new one.
     */
    public static Parcelable.Creator<MsgLog> getCreator() {
        return CREATOR;
    }

    /**
     * For a comma-separated list, runs each name through CommonUtil.renderName and joins the
     * results with commas, so "a,b" becomes renderName("a") + "," + renderName("b"). Input without
     * a comma comes back unchanged. A null input throws inside the try, is logged, and returns
     * null.
     */
    public String getGroupChatName(String nameList) {
        String str = "";
        try {
            if (nameList.contains(",")) {
                // String.split drops trailing empty entries, so "a,b," yields only two names.
                String[] nameStr = nameList.split(",");
                for (String secStr : nameStr) {
                    str = str.concat(CommonUtil.renderName(secStr)).concat(",");
                }
                // Drops the comma appended after the last name.
                str = str.substring(0, str.length() - 1);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        // Falls back to the original input whenever no joined result was built.
        return !TextUtils.isEmpty(str) ? (str) : nameList;
    } 

    // Must stay in the same order as the reads in CREATOR
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemType, contentConfigId and status are not written here.
        dest.writeLong(dialogId);
        dest.writeLong(contentId);
        dest.writeLong(toUid);
        dest.writeLong(groupId);
        dest.writeLong(myUid);
        dest.writeInt(dialogType);
        dest.writeInt(newCount);
        dest.writeString(avaterUrl);
        dest.writeString(chatName);
        dest.writeString(lastConName);
        dest.writeString(content);
        dest.writeString(createdAt);
        dest.writeString(dialogId_uid);
        dest.writeString(updateAt);
        dest.writeInt(incentiveType);
        dest.writeString(score);
        dest.writeString(quotePostMessage);
        dest.writeString(reason);
        dest.writeInt(shield_status);
        dest.writeString(disturb);
        dest.writeInt(isTenYear);
        dest.writeInt(verify);
        dest.writeInt(high_verify);
        dest.writeInt(honour_verify);
        dest.writeString(cityName);
        dest.writeString(medals);
        dest.writeString(summery);
        dest.writeLong(bid);
        dest.writeString(link);
    }

    /**
     * Required by CREATOR, and ORMLite needs a no-arg constructor to build rows it loads.
     */
    public MsgLog() {
    }

    
    public String getScore() {
        return score;
    }

    
    public void setScore(String score) {
        this.score = score;
    }

    
    public int getIncentiveType() {
        return incentiveType;
    }

    
    public void setIncentiveType(int incentiveType) {
        this.incentiveType = incentiveType;
    }

    
    public String getQuotePostMessage() {
        return quotePostMessage;
    }

    
    public void setQuotePostMessage(String quotePostMessage) {
        this.quotePostMessage = quotePostMessage;
    }

    
    public String getReason() {
        return reason;
    }

    
    public void setReason(String reason) {
        this.reason = reason;
    }

    
    public int getShield_status() {
        return shield_status;
    }

    
    public void setShield_status(int shield_status) {
        this.shield_status = shield_status;
    }

    
    public String getUpdateAt() {
        return updateAt;
    }

    
    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    
    public long getDialogId() {
        return dialogId;
    }

    
    /**
     * Does not rebuild dialogId_uid, so the primary key keeps the old dialog id until
     * setDialogId_uid is called.
     */
    public void setDialogId(long dialogId) {
        this.dialogId = dialogId;
    }

    
    public int getDialogType() {
        return dialogType;
    }

    
    /**
     * Does not update itemType; call setItemType() afterwards so the list layout follows the new
     * type.
     */
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    
    public long getContentId() {
        return contentId;
    }

    
    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    
    public long getToUid() {
        return toUid;
    }

    
    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    
    public long getGroupId() {
        return groupId;
    }

    
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    
    public long getMyUid() {
        return myUid;
    }

    
    /**
     * Like setDialogId, leaves dialogId_uid unchanged.
     */
    public void setMyUid(long myUid) {
        this.myUid = myUid;
    }

    
    public int getNewCount() {
        return newCount;
    }

    
    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    
    public String getAvaterUrl() {
        return avaterUrl;
    }

    
    public void setAvaterUrl(String avaterUrl) {
        this.avaterUrl = avaterUrl;
    }

    
    public String getChatName() {
        return chatName;
    }

    
    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    
    public String getLastConName() {
        return lastConName;
    }

    
    public void setLastConName(String lastConName) {
        this.lastConName = lastConName;
    }

    
    public String getContent() {
        return content;
    }

    
    public void setContent(String content) {
        this.content = content;
    }

    
    public String getCreatedAt() {
        return createdAt;
    }

    
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    
    public String getDialogId_uid() {
        return dialogId_uid;
    }

    
    /**
     * Changing the primary key makes a later save address a different row instead of the current
     * one.
     */
    public void setDialogId_uid(String dialogId_uid) {
        this.dialogId_uid = dialogId_uid;
    }

    
    public String getDisturb() {
        return disturb;
    }

    
    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    
    public int getContentConfigId() {
        return contentConfigId;
    }

    
    /**
     * contentConfigId is set only through this setter and is neither stored in the database nor
     * parcelled.
     */
    public void setContentConfigId(int contentConfigId) {
        this.contentConfigId = contentConfigId;
    }

    
    public int getIsTenYear() {
        return isTenYear;
    }

    
    public void setIsTenYear(int isTenYear) {
        this.isTenYear = isTenYear;
    }

    
    public int getVerify() {
        return verify;
    }

    
    public void setVerify(int verify) {
        this.verify = verify;
    }

    
    public String getMedals() {
        return medals;
    }

    
    public void setMedals(String medals) {
        this.medals = medals;
    }

    
    public String getSummery() {
        return summery;
    }

    
    public void setSummery(String summery) {
        this.summery = summery;
    }

    
    public long getBid() {
        return bid;
    }

    
    public void setBid(long bid) {
        this.bid = bid;
    }

    
    public String getStatus() {
        return status;
    }

    
    public void setStatus(String status) {
        this.status = status;
    }

    
    public String getCityName() {
        return cityName;
    }

    
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    
    public int getHigh_verify() {
        return high_verify;
    }

    
    public void setHigh_verify(int high_verify) {
        this.high_verify = high_verify;
    }

    
    public String getLink() {
        return link;
    }

    
    public void setLink(String link) {
        this.link = link;
    }

    
    public int getHonour_verify() {
        return honour_verify;
    }

    
    public void setHonour_verify(int honour_verify) {
        this.honour_verify = honour_verify;
    }

    @Override
    public int getItemType() {
        // Returns 0 for instances loaded from the database or a parcel until setItemType() has
        // run.
        return itemType;
    }

    /**
     * Recomputes itemType with the same mapping as the constructor and returns this, so it can be
     * chained right after loading.
     */
    public MsgLog setItemType() {
        itemType = dialogType == 1 ? 0 : dialogType == 2 ? 1 : 2;
        return this;
    }


}
