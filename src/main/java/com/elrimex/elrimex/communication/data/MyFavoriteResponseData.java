/*
 * Holds one favorited thread. The same object is an ORMLite row in MY_FVA_TABLE, keyed by tid, and
 * an Android Parcelable and Serializable value that can be passed between components. CREATOR
 * rebuilds an instance by reading the parcel in exactly the order writeToParcel writes it, so the
 * two must change together. The nested Author, count and isread are not database columns and are
 * not written to the parcel, so they come back as a fresh Author, 0 and false after unparceling.
 */
package com.elrimex.elrimex.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.elrimex.elrimex.database.dao.MyFavThreadDao;
import com.elrimex.elrimex.view.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

@DatabaseTable(daoClass = MyFavThreadDao.class, tableName = "MY_FVA_TABLE")
public class MyFavoriteResponseData implements Serializable, Parcelable, IResponseData, MultiItemEntity{
    public static final Creator<MyFavoriteResponseData> CREATOR = new Creator<MyFavoriteResponseData>() {
        public MyFavoriteResponseData createFromParcel(Parcel parcel) {
            // The instance starts from the field initializers, and every parcelled field is then
            // overwritten. The reads pair off with the writes: three strings, seven longs, then
            // twelve strings ending with category.
            final MyFavoriteResponseData _mThread = new MyFavoriteResponseData();
            // read in the same order as writeToParcel writes
            _mThread.setCityname(parcel.readString());
            _mThread.setDomain(parcel.readString());
            _mThread.setSubject(parcel.readString());
            _mThread.setTid(parcel.readLong());
            _mThread.setFid(parcel.readLong());
            _mThread.setPid(parcel.readLong());
            _mThread.setAuthorUid(parcel.readLong());
            _mThread.setCurrentUid(parcel.readLong());
            _mThread.setReplies(parcel.readLong());
            _mThread.setViews(parcel.readLong());
            _mThread.setStatus(parcel.readString());
            _mThread.setExtra(parcel.readString());
            // type has no setter, so it is assigned directly. It is read between extra and
            // created_at to match the write order.
            _mThread.type = parcel.readString();
            _mThread.setCreated_at(parcel.readString());
            _mThread.setAuthorUser_name(parcel.readString());
            _mThread.setAuthorAvatar(parcel.readString());
            _mThread.setIsClick(parcel.readString());
            _mThread.setUrl(parcel.readString());
            _mThread.setFirst_pid(parcel.readString());
            _mThread.setIsRated(parcel.readString());
            _mThread.setFname(parcel.readString());
            _mThread.setCategory(parcel.readString());
            return _mThread;
        }

        public MyFavoriteResponseData[] newArray(int size) {
            return new MyFavoriteResponseData[size];
        }
    };
    /**
     * The fixed serialVersionUID keeps Java-serialized copies readable as long as this value stays
     * the same.
     */
    private final static long serialVersionUID = 8489862433585772475L;

    /**
     * tid is the table's id column, so each stored favorite is identified by its thread ID.
     */
    @DatabaseField(id = true)
    private long tid;//主题帖ID
    @DatabaseField
    private long fid; //论坛板块ID
    @DatabaseField
    private long pid;
    @DatabaseField
    private long authorUid;//发帖人id
    @DatabaseField
    private long currentUid;//当前会员ID
    @DatabaseField
    private long replies;//回复
    @DatabaseField
    private long views;//阅读
    @DatabaseField
    private String cityname = "";
    @DatabaseField
    private String fname = "";
    @DatabaseField
    private String domain = "";
    @DatabaseField
    private String subject = "";//标题
    @DatabaseField
    private String extra = "";
    @DatabaseField
    private String status = "";
    /**
     * type defaults to "1", and it is stored and parcelled as text.
     */
    @DatabaseField
    private String type = "1";
    @DatabaseField
    private String created_at = "";
    @DatabaseField
    private String url = "";
    @DatabaseField
    private String authorUser_name = "";//用户名
    @DatabaseField
    private String authorAvatar = "";//头像
    /**
     * isClick and isRated hold boolean-like text that defaults to "false", not a Java boolean.
     */
    @DatabaseField
    private String isClick = "false";
    @DatabaseField
    private String isRated = "false";
    @DatabaseField
    private String first_pid = "";
    /**
     * category has no initializer, so it stays null until set. Parcel.writeString and readString
     * carry that null through.
     */
    @DatabaseField
    private String category;

    /**
     * author is neither a column nor parcelled. It only survives Java serialization.
     */
    private Author author = new Author();

    /**
     * count and isread are never persisted or parcelled, so they reset to 0 and false after
     * createFromParcel.
     */
    private int count;
    private boolean isread;

    /**
     * Always returns 0, so every record presents the same item type to the multi-item adapter.
     */
    public int getItemType() {
        return 0;
    }

    /**
     * Author is an inner, non-static class, so each instance keeps a reference to its enclosing
     * record. Serializing an Author therefore also serializes that record.
     */
    public class Author implements Serializable{
        private String avatar;
        private long uid;
        private String user_name;

        public String getAvatar() {
            return avatar;
        }

        public long getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Copies the uid into the outer authorUid first, so the persisted column follows the
         * nested author. For example, setUid(42) leaves both getUid() and getAuthorUid() returning
         * 42.
         */
        public void setUid(long uid) {
            MyFavoriteResponseData.this.setAuthorUid(uid);
            this.uid = uid;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    public Author getAuthor() {return this.author;}
    public String getCityname() {return this.cityname;}
    public String getFname() {return this.fname;}
    public String getDomain() {return this.domain;}
    public String getSubject() {return this.subject;}
    public long getTid() {return this.tid;}
    public long getFid() {return this.fid;}
    public long getAuthorUid() {return this.authorUid;}
    public long getCurrentUid() {return this.currentUid;}
    public long getReplies() {return this.replies;}
    public long getViews() {return this.views;}
    public long getPid() {return this.pid;}
    public String getStatus() {return this.status;}
    public String getExtra() {return this.extra;}
    public String getCategory() {return this.category;}
    public String getCreated_at() {return this.created_at;}
    public String getUrl() {return this.url;}
    public String getAuthorUser_name() {return this.authorUser_name;}
    public String getAuthorAvatar() {return this.authorAvatar;}
    public String getIsClick() {return this.isClick;}
    public String getFirst_pid() {return this.first_pid;}
    public String getIsRated() {return this.isRated;}

    public int getCount() {
        return count;
    }

    public boolean isIsread() {
        return isread;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    /**
     * Replacing the Author object does not update authorUid. Only Author.setUid keeps the two in
     * step.
     */
    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setAuthorUid(long AuthorUid) {
        this.authorUid = AuthorUid;
    }

    public void setCurrentUid(long CurrentUid) {
        this.currentUid = CurrentUid;
    }

    public void setReplies(long replies) {
        this.replies = replies;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public void setCityname(String Cityname) {
        this.cityname = Cityname;
    }

    public void setFname(String mFname) {this.fname = mFname;}

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCreated_at(String createdAt) {this.created_at = createdAt;}

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {this.status = status;}

    public void setExtra(String extra) {this.extra = extra;}

    public void setCategory(String category) {this.category = category;}

    public void setIsRated(String isRated) {this.isRated = isRated;}

    public void setUrl(String url) {this.url = url;}

    public void setFirst_pid(String first_pid) {this.first_pid = first_pid;}

    public void setAuthorAvatar(String AuthorAvatar) {this.authorAvatar = AuthorAvatar;}

    public void setAuthorUser_name(String users_name) {this.authorUser_name = users_name;}

    public void setIsClick(String isClick) {this.isClick = isClick;}

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }


    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * The write order must match the read order in CREATOR. A field added or moved in one place
     * but not the other shifts every later read, because Parcel stores values by position and not
     * by name.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(cityname);
        parcel.writeString(domain);
        parcel.writeString(subject);
        parcel.writeLong(tid);
        parcel.writeLong(fid);
        parcel.writeLong(pid);
        parcel.writeLong(authorUid);
        parcel.writeLong(currentUid);
        parcel.writeLong(replies);
        parcel.writeLong(views);
        parcel.writeString(status);
        parcel.writeString(extra);
        parcel.writeString(type);
        parcel.writeString(created_at);
        parcel.writeString(authorUser_name);
        parcel.writeString(authorAvatar);
        parcel.writeString(isClick);
        parcel.writeString(url);
        parcel.writeString(first_pid);
        parcel.writeString(isRated);
        parcel.writeString(fname);
        parcel.writeString(category);
    }
}
