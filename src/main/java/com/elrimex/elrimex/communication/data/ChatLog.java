/*
 * Stores one chat entry as an ORMLite row in CHAT_LOG_TABLE, with ChatLogDao as its DAO. The same
 * object can be passed between Android components as a Parcelable and through Java serialization.
 * It is also a MultiItemEntity, so a list adapter can choose a layout from itemType. Only fields
 * marked @DatabaseField are columns. writeToParcel and CREATOR copy only those columns, in one
 * fixed order. The show flags, isFav and shieldText are screen state that lives only in memory,
 * except that Java serialization keeps the non-transient flags. Two getters do more than return a
 * field: getChatName passes the stored name through CommonUtil.renderName, and getPic builds a
 * picture source from status and the JSON in content.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.database.dao.ChatLogDao;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * daoClass makes ORMLite create ChatLogDao for this table, so queries made through that DAO return
 * ChatLog rows.
 */
@DatabaseTable(tableName = "CHAT_LOG_TABLE", daoClass = ChatLogDao.class)
public class ChatLog implements Parcelable, Serializable, MultiItemEntity {
	/**
	 * Java deserialization rejects a stream whose serialVersionUID differs from the class's value.
	 * Changing this number makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = -7941133875468590430L;
	@DatabaseField
    private long dialogId;
    @DatabaseField
    private long toUid;
    @DatabaseField
    private long groupId;
    @DatabaseField
    private long contentId;
    @DatabaseField
    private long thisUid;
    @DatabaseField
    private long myUid;
    @DatabaseField
    private long extFid;
    @DatabaseField
    private long extAuthorUid;
    @DatabaseField
    private long extTid;
    @DatabaseField
    private String groupName = "";
    @DatabaseField
    private String chatName = "";
    @DatabaseField
    private String content = "";
    @DatabaseField
    private String avatar = "";
    @DatabaseField
    private String createAt = "";
    @DatabaseField
    private String extContent = "";
    @DatabaseField
    private String extSubject = "";
    @DatabaseField
    private String extPostMessage = "";
    @DatabaseField
    private String extUrl = "";
    @DatabaseField
    private String extincentiveType = "";
    @DatabaseField
    private String extreason = "";
    @DatabaseField
    private String extscore = "";
    @DatabaseField
    private String textMerge = "";
	@DatabaseField
    private String urlMerge = "";
	/**
	 * This string is the table's primary key (id = true). ORMLite finds, updates and replaces rows
	 * by this value alone, so two entries with the same value overwrite each other.
	 */
	@DatabaseField(id = true)
    private String contentIDUid = "";
	@DatabaseField
	private int dialogType;
	@DatabaseField
	private String disturb;
	@DatabaseField
	private int shield_status;
	private transient SpannableString shieldText;
	@DatabaseField
	private String extCityName;
	@DatabaseField
	private int isTenYear;
	/**
	 * New instances start at 100. A parcel or a database row replaces this with the stored value.
	 */
	@DatabaseField
	private int progress = 100;
	/**
	 * getPic checks this value first: "-3" makes it return the violation drawable whatever content
	 * holds.
	 */
	@DatabaseField
	private String status = "";
	@DatabaseField
	private int verify = 0;
	@DatabaseField
	private int high_verify = 0;
	@DatabaseField
	private int honour_verify = 0;
	@DatabaseField
	private String cityName;
    @DatabaseField
    private long replyUid = 0;
    @DatabaseField
    private String replyUserName = "";
    /**
     * getItemType returns this value so the multi-type adapter can pick a row layout. It is stored
     * and parceled like any other column.
     */
    @DatabaseField
    private int itemType;
    @DatabaseField
    private String colorText;
    @DatabaseField
    private int medal_group_id;
    @DatabaseField
    private int medal_id;

    /**
     * Android looks up this public static CREATOR field by name to rebuild ChatLog objects from a
     * Parcel. Without it, unparceling fails.
     */
    public static final Parcelable.Creator<ChatLog> CREATOR = new Parcelable.Creator<ChatLog>() {

        // reads fields in the same order as writeToParcel writes them
        public ChatLog createFromParcel(Parcel source) {
        	// Field initializers run first, so a field the parcel does not carry keeps its default.
        	ChatLog chatLog = new ChatLog();
        	// A Parcel stores values without names, only by position. Every read below must match
        	// the type and position of the write in writeToParcel. For example, if dialogType were
        	// read before extTid, each later value would shift and come back wrong.
        	chatLog.setDialogId(source.readLong());
        	chatLog.setToUid(source.readLong());
        	chatLog.setGroupId(source.readLong());
        	chatLog.setContentId(source.readLong());
        	chatLog.setThisUid(source.readLong());
        	chatLog.setMyUid(source.readLong());
        	chatLog.setExtFid(source.readLong());
        	chatLog.setExtAuthorUid(source.readLong());
        	chatLog.setExtTid(source.readLong());
            // dialogType is an int read between the longs and the strings, which mirrors where
            // writeToParcel writes it.
            chatLog.setDialogType(source.readInt());
        	chatLog.setGroupName(source.readString());
        	chatLog.setChatName(source.readString());
        	chatLog.setContent(source.readString());
        	chatLog.setAvatar(source.readString());
        	chatLog.setCreateAt(source.readString());
        	chatLog.setExtContent(source.readString());
        	chatLog.setExtSubject(source.readString());
        	chatLog.setExtPostMessage(source.readString());
        	chatLog.setExtUrl(source.readString());
        	chatLog.setExtincentiveType(source.readString());
        	chatLog.setExtreason(source.readString());
        	chatLog.setExtscore(source.readString());
        	chatLog.setTextMerge(source.readString());
        	chatLog.setUrlMerge(source.readString());
        	chatLog.setContentIDUid(source.readString());
            chatLog.setDisturb(source.readString());
            // shield_status is read as an int between two strings, matching the write order.
            chatLog.setShield_status(source.readInt());
            chatLog.setExtCityName(source.readString());
            chatLog.setIsTenYear(source.readInt());
            chatLog.setProgress(source.readInt());
            chatLog.setStatus(source.readString());
            chatLog.setVerify(source.readInt());
            chatLog.setHigh_verify(source.readInt());
            chatLog.setHonour_verify(source.readInt());
            chatLog.setCityName(source.readString());
            // replyUid is the only long after the string block. It must stay a readLong here to
            // match writeLong in writeToParcel.
            chatLog.setReplyUid(source.readLong());
            chatLog.setReplyUserName(source.readString());
            chatLog.setItemType(source.readInt());
            chatLog.setColorText(source.readString());
            chatLog.setMedal_group_id(source.readInt());
            chatLog.setMedal_id(source.readInt());
            return chatLog;
        }

        // Android uses this to allocate arrays when a whole list of ChatLog objects is unparceled.
        public ChatLog[] newArray(int size) {
            return new ChatLog[size];
        }
    };
    
    /**
     * Returns 0 because the parcel holds only primitives and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * None of these four flags or isFav is a column or written to the parcel. After a parcel round
     * trip or a database load they are back at false or 0. Because they are not transient, Java
     * serialization does keep them.
     */
    private boolean showBar = false;
    private boolean showFail = false;
    private boolean showProgressBar = false;
    private boolean showSource = false;
    private int isFav;

    public String getAvatar() {
		return avatar;
	}



	/**
	 * Returns the name after CommonUtil.renderName, not the raw field. writeToParcel writes the
	 * raw field, so a parcel round trip does not render the name twice.
	 */
	public String getChatName() {
		return CommonUtil.renderName(chatName);
	}



	public String getCityName() {
		return cityName;
	}



	public String getColorText() {
		return colorText;
	}



	public String getContent() {
		return content;
	}



	public String getContentIDUid() {
		return contentIDUid;
	}



	public long getContentId() {
		return contentId;
	}



	public String getCreateAt() {
		return createAt;
	}



	public long getDialogId() {
		return dialogId;
	}



	public int getDialogType() {
		return dialogType;
	}



	public String getDisturb() {
		return disturb;
	}



	public long getExtAuthorUid() {
		return extAuthorUid;
	}



	public String getExtCityName() {
		return extCityName;
	}



	public String getExtContent() {
		return extContent;
	}



	public long getExtFid() {
		return extFid;
	}



	public String getExtPostMessage() {
		return extPostMessage;
	}



	public String getExtSubject() {
		return extSubject;
	}



	public long getExtTid() {
		return extTid;
	}



	public String getExtUrl() {
		return extUrl;
	}



	public String getExtincentiveType() {
		return extincentiveType;
	}



	public String getExtreason() {
		return extreason;
	}



	public String getExtscore() {
		return extscore;
	}



	public long getGroupId() {
		return groupId;
	}



	public String getGroupName() {
		return groupName;
	}



	public int getHigh_verify() {
		return high_verify;
	}



	public int getHonour_verify() {
		return honour_verify;
	}



	public int getIsTenYear() {
		return isTenYear;
	}



	/**
	 * Overrides MultiItemEntity so the adapter reads the stored itemType as the view type.
	 */
	@Override
	public int getItemType() {
		return itemType;
	}



	public int getMedal_group_id() {
		return medal_group_id;
	}



	public int getMedal_id() {
		return medal_id;
	}



	public long getMyUid() {
		return myUid;
	}



	public Object getPic() {
		if ("-3".equals(status)) {
			return R.drawable.violation;
		}
		if(!TextUtils.isEmpty(content)){
			try {
				JSONObject object = new JSONObject(content);
				// getString throws JSONException when picUrl is missing. The catch below handles
				// that, so the method falls through to the empty-string result.
				String url = object.getString("picUrl");
				// local pictures that are not yet uploaded get a file scheme
				if (!url.contains("citysbs")) {
					url = "file://" + url;
				}
				return url;
			} catch (JSONException e) {
				// The error is only logged. The method then returns the empty string below.
				LoggerUtil.error(e);
			}
		}
		return "";
	}



	public int getProgress() {
		return progress;
	}



	public long getReplyUid() {
		return replyUid;
	}



	public String getReplyUserName() {
		return replyUserName;
	}



	/**
	 * Can be null, because the field is transient and not stored. It stays null after restore
	 * until setShieldText is called again.
	 */
	public SpannableString getShieldText() {
		return shieldText;
	}



	public int getShield_status() {
		return shield_status;
	}



	public String getStatus() {
		return status;
	}



	public String getTextMerge() {
		return textMerge;
	}



	public long getThisUid() {
		return thisUid;
	}



	public long getToUid() {
		return toUid;
	}



	public String getUrlMerge() {
		return urlMerge;
	}



	public int getVerify() {
		return verify;
	}



	/**
	 * Returns an int rather than a boolean. The matching setter is setFav.
	 */
	public int isFav() {
		return isFav;
	}



	public boolean isShowBar() {
		return showBar;
	}



	public boolean isShowFail() {
		return showFail;
	}



	public boolean isShowProgressBar() {
		return showProgressBar;
	}



	public boolean isShowSource() {
		return showSource;
	}



	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}



	public void setChatName(String chatName) {
		// Stores the name as given. Rendering happens only when getChatName is called.
		this.chatName = chatName;
	}



	public void setCityName(String cityName) {
		this.cityName = cityName;
	}



	public void setColorText(String colorText) {
		this.colorText = colorText;
	}



	public void setContent(String content) {
		this.content = content;
	}



	public void setContentIDUid(String contentIDUid) {
		this.contentIDUid = contentIDUid;
	}



	public void setContentId(long contentId) {
		this.contentId = contentId;
	}



	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}



	public void setDialogId(long dialogId) {
		this.dialogId = dialogId;
	}



	public void setDialogType(int dialogType) {
		this.dialogType = dialogType;
	}



	public void setDisturb(String disturb) {
		this.disturb = disturb;
	}



	public void setExtAuthorUid(long extAuthorUid) {
		this.extAuthorUid = extAuthorUid;
	}



	public void setExtCityName(String extCityName) {
		this.extCityName = extCityName;
	}



	public void setExtContent(String extContent) {
		this.extContent = extContent;
	}



	public void setExtFid(long extFid) {
		this.extFid = extFid;
	}



	public void setExtPostMessage(String extPostMessage) {
		this.extPostMessage = extPostMessage;
	}



	public void setExtSubject(String extSubject) {
		this.extSubject = extSubject;
	}



	public void setExtTid(long extTid) {
		this.extTid = extTid;
	}



	public void setExtUrl(String extUrl) {
		this.extUrl = extUrl;
	}



	public void setExtincentiveType(String extincentiveType) {
		this.extincentiveType = extincentiveType;
	}



	public void setExtreason(String extreason) {
		this.extreason = extreason;
	}



	public void setExtscore(String extscore) {
		this.extscore = extscore;
	}



	/**
	 * isFav is not a column or a parcel field, so this value lasts only as long as the in-memory
	 * object.
	 */
	public void setFav(int isFav) {
		this.isFav = isFav;
	}



	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}



	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}



	public void setHigh_verify(int high_verify) {
		this.high_verify = high_verify;
	}



	public void setHonour_verify(int honour_verify) {
		this.honour_verify = honour_verify;
	}



	public void setIsTenYear(int isTenYear) {
		this.isTenYear = isTenYear;
	}



	public void setItemType(int itemType) {
		this.itemType = itemType;
	}



	public void setMedal_group_id(int medal_group_id) {
		this.medal_group_id = medal_group_id;
	}



	public void setMedal_id(int medal_id) {
		this.medal_id = medal_id;
	}



	public void setMyUid(long myUid) {
		this.myUid = myUid;
	}



	public void setProgress(int progress) {
		this.progress = progress;
	}



	public void setReplyUid(long replyUid) {
		this.replyUid = replyUid;
	}



	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}



	/**
	 * Only the in-memory object holds this value. It is not stored, parceled or serialized.
	 */
	public void setShieldText(SpannableString shieldText) {
		this.shieldText = shieldText;
	}



	public void setShield_status(int shield_status) {
		this.shield_status = shield_status;
	}



	public void setShowBar(boolean showBar) {
		this.showBar = showBar;
	}



	public void setShowFail(boolean showFail) {
		this.showFail = showFail;
	}



	public void setShowProgressBar(boolean showProgressBar) {
		this.showProgressBar = showProgressBar;
	}



	public void setShowSource(boolean showSource) {
		this.showSource = showSource;
	}



	public void setStatus(String status) {
		this.status = status;
	}



	public void setTextMerge(String textMerge) {
		this.textMerge = textMerge;
	}



	public void setThisUid(long thisUid) {
		this.thisUid = thisUid;
	}



	public void setToUid(long toUid) {
		this.toUid = toUid;
	}



	public void setUrlMerge(String urlMerge) {
		this.urlMerge = urlMerge;
	}



	public void setVerify(int verify) {
		this.verify = verify;
	}



	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(dialogId);
    	dest.writeLong(toUid);
    	dest.writeLong(groupId);
    	dest.writeLong(contentId);
    	dest.writeLong(thisUid);
    	dest.writeLong(myUid);
    	dest.writeLong(extFid);
    	dest.writeLong(extAuthorUid);
    	dest.writeLong(extTid);
    	dest.writeInt(dialogType);
    	dest.writeString(groupName);
    	dest.writeString(chatName);
    	dest.writeString(content);
    	dest.writeString(avatar);
    	dest.writeString(createAt);
    	dest.writeString(extContent);
    	dest.writeString(extSubject);
    	dest.writeString(extPostMessage);
    	dest.writeString(extUrl);
    	dest.writeString(extincentiveType);
    	dest.writeString(extreason);
    	dest.writeString(extscore);
    	dest.writeString(textMerge);
    	dest.writeString(urlMerge);
    	dest.writeString(contentIDUid);
    	dest.writeString(disturb);
    	dest.writeInt(shield_status);
    	dest.writeString(extCityName);
    	dest.writeInt(isTenYear);
    	dest.writeInt(progress);
    	dest.writeString(status);
    	dest.writeInt(verify);
    	dest.writeInt(high_verify);
    	dest.writeInt(honour_verify);
    	dest.writeString(cityName);
    	dest.writeLong(replyUid);
    	dest.writeString(replyUserName);
        dest.writeInt(itemType);
        dest.writeString(colorText);
        dest.writeInt(medal_group_id);
        dest.writeInt(medal_id);
    }
}
