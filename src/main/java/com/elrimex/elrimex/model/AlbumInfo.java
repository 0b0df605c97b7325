/*
 * Holds one post as read from a response, with plain getters and setters for its fields, and
 * derives display data from them. getZcid reads a zcid value out of the extra JSON string.
 * parseThreadExtr merges picture URLs from the thread detail's extra data and from the images JSON
 * array, chooses between them by whether ref_tid equals tid, fills the video fields, and stores
 * resized URLs in picList. It reads tid, ref_tid, images, video_addr, city_name and the thread
 * detail, so those must be set before it runs.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 帖子信息
 *
 */
public class AlbumInfo extends ZanAndShareData implements IResponseData, Serializable {

	private String ref_pid = "0";
	private String subject = "";
	private String content = "";
	private String outsite_url="";

	public String getAddress() {
		return address;
	}

	public Author getAuthor() {
		return author;
	}

	public Board getBoard() {
		return board;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getContent() {
		return content;
	}

	public String getCreated_at() {
		return created_at;
	}

	public int getDigest_level() {
		return digest_level;
	}

	public String getExtra() {
		return extra;
	}

	public long getFid() {
		return fid;
	}

	public int getFinish_status() {
		return finish_status;
	}

	public String getFirst_pic_url() {
		return first_pic_url;
	}

	public String getGo_to_url() {
		return go_to_url;
	}

	public int getHighlight() {
		return highlight;
	}

	public int getHot() {
		return hot;
	}

	public String getImages() {
		return images;
	}

	public int getItem() {
		return item;
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public int getMenuSize() {
		return menuSize;
	}

	public String getOutsite_url() {
		return outsite_url;
	}

	public ArrayList<String> getPicList() {
		return picList;
	}

	public int getPicNum() {
		return picNum;
	}

	public String getRef_pid() {
		return ref_pid;
	}

	public long getRef_tid() {
		return ref_tid;
	}

	public String getSearch_content() {
		return search_content;
	}

	public String getSearch_subject() {
		return search_subject;
	}

	public String getShow_url() {
		return show_url;
	}

	public int getSource() {
		return source;
	}

	public String getStick() {
		return stick;
	}

	public String getSubject() {
		return subject;
	}

	public ThreadEntity getThreadDetail() {
		return thread;
	}

	public int getThreadType() {
		return thread_type;
	}

	public List<ThreadTag> getThread_tags() {
		return thread_tags;
	}

	public long getTid() {
		return tid;
	}

	public String getVideoAddr() {
		return video_addr;
	}

	public String getVideoAddrPic() {
		return video_addr_pic;
	}

	public int[] getVideoSize() {
		return videoSize;
	}

	/**
	 * 从 extra 中获取 zcid
	 */
	public String getZcid() {
		// Returns an empty string when extra is empty, is not a JSON object, or has no zcid key; a
		// parse error is logged, not thrown.
		String zcid = "";
		if (!CommonUtil.isEmpty(extra)) {
			try {
				JSONObject jsonObject = new JSONObject(extra);
				if (jsonObject.has("zcid")) {
					zcid = jsonObject.getString("zcid");
				}
			} catch (Exception e) {
				LoggerUtil.error(e);
			}
		}
		return zcid;
	}

	public boolean isHoldVideo() {
		return holdVideo;
	}

	public boolean isThread_exp() {
		return thread_exp;
	}

	public boolean isThread_open_original() {
		return thread_open_original;
	}

	public boolean isUser_has_exp() {
		return user_has_exp;
	}


	/**
	 * Writes holdVideo, item, the video fields, content, picNum, picList and videoSize; when no
	 * picture is found, picList keeps whatever value it had before.
	 */
	public void parseThreadExtr() {
		List<String> picUrls = new ArrayList<>();
		List<String> jsonImages = new ArrayList<>();
        // hasVideo records only a video address set before parsing; a video taken from extra below
        // does not set it, so that video never triggers the thumbnail fallback.
        boolean hasVideo = false;
		if (CommonUtil.isNotEmpty(getVideoAddr())) {
            hasVideo = true;
			setHoldVideo(true);
		}

        // A null thread detail skips every extra-based step.
        ExtraEntity extraEntity = getThreadDetail() == null ? null
                : ExtraEntity.createExtraEntity(getThreadDetail()
                .getExtra());
		if (extraEntity != null) {
			// item is copied only when extra holds a positive value, so 0 or less keeps the
			// current one.
			if (extraEntity.getItem() > 0) {
				setItem(extraEntity.getItem());
			}
			// 从extr 中获取图片
			String images = extraEntity.getImageUrls();

			if (CommonUtil.isNotEmpty(images)) {
				// Example: "a.jpg, b.jpg" splits into "a.jpg" and " b.jpg", which are trimmed to
				// a.jpg and b.jpg; empty pieces are skipped.
				String[] imageUrlList = images.split(",");
				if (imageUrlList != null && imageUrlList.length > 0) {
					for (String imageUrl : imageUrlList){
					    if(CommonUtil.isNotEmpty(imageUrl)){
                            picUrls.add(imageUrl.trim());
                        }

					}
				}
			}

			// 从extr 中获取视频
			String videoUrl = extraEntity.getVideoUrl();
			// The extra video is used only when the post had no video of its own, and the first
			// extra picture becomes its thumbnail.
			if (CommonUtil.isNotEmpty(videoUrl) && !hasVideo) {
				setVideoAddr(videoUrl);
				setHoldVideo(true);
				if (picUrls.size() > 0) {
					// 以第一张图片作为视频缩略图
					setVideoAddrPic(picUrls.get(0));
				}
			}
			// The summary replaces content only when ref_tid equals tid.
			if (getRef_tid() == getTid() && CommonUtil.isNotEmpty(extraEntity.getSummary())) {
				setContent(extraEntity.getSummary());
			}
			setPicNum(extraEntity.getPicNum());

		}

		// 从images中获取图片
        if (CommonUtil.isNotEmpty(getImages()) && !"[]".equals(getImages())) {
            try {
                JSONArray array = new JSONArray(
                        getImages());
                for (int i = 0; i < array.length(); i++) {
                    String url = array.getString(i);
                    if (CommonUtil.isNotEmpty(url) && !url.startsWith("[")) {
                        jsonImages.add(url);
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
        // With both lists empty there is no picture. When ref_tid equals tid, extra's pictures win
        // and images is used only if extra gave none. Otherwise images is used whenever it has
        // entries or the post has its own video, even if that leaves an empty list. Example: extra
        // gives 2 URLs and images gives 3; with equal ids the 2 are kept, with different ids the 3
        // are.
        if (jsonImages.isEmpty() && picUrls.isEmpty()) {
            picUrls = null;

        } else if (getRef_tid() == getTid() ? picUrls.isEmpty() : (!jsonImages.isEmpty() || hasVideo)) {
            picUrls = jsonImages;

        }
		//没有在extr中取到预览图并且自己有视频要显示第一张为预览图
			if((picUrls == null || picUrls.isEmpty())&&hasVideo && CommonUtil.isNotEmpty(getVideoAddrPic())){
				// picUrls is null when both sources were empty, so a list is created before the
				// thumbnail is added.
				if (picUrls == null){
					picUrls = new ArrayList<>();
				}
            	picUrls.add(getVideoAddrPic());
			}
        // 根据extr 和 images 获取的图片
        if (picUrls != null && !picUrls.isEmpty()) {
            ArrayList<String> newPicList = new ArrayList<>();
            for (String pic : picUrls) {
                // Each URL is rewritten by imgToAtt3Size with the city name and m320x before it is
                // stored.
                newPicList.add(CommonUtil.imgToAtt3Size(pic, getCity_name(),
                        "m320x"));
            }
            // For a single picture, the size read from its URL is written into the thread detail,
            // when there is one.
            if (newPicList.size() == 1) {
                int[] size = StringUtil.getPictureSize(newPicList.get(0));
                if (size != null && size.length == 2 && getThreadDetail() != null) {
                    getThreadDetail().setHight(size[1]);
                    getThreadDetail().setWidth(size[0]);
                }
            }
            setPicList(newPicList);
			// The video size is read from the video URL only here, so a post with a video but no
			// picture keeps its previous videoSize.
			if(CommonUtil.isNotEmpty(getVideoAddr())) {
				int[] vSize = StringUtil.getPictureSize(getVideoAddr());
				if (vSize != null) {
					setVideoSize(vSize);
				}
			}

        }
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAuthor(Author author) {
		this.author = author;
	}

	public void setBoard(Board board) {
		this.board = board;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setDigest_level(int digest_level) {
		this.digest_level = digest_level;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	public void setFinish_status(int finish_status) {
		this.finish_status = finish_status;
	}

	public void setFirst_pic_url(String first_pic_url) {
		this.first_pic_url = first_pic_url;
	}

	public void setGo_to_url(String go_to_url) {
		this.go_to_url = go_to_url;
	}

	public void setHighlight(int highlight) {
		this.highlight = highlight;
	}

	public void setHoldVideo(boolean holdVideo) {
		this.holdVideo = holdVideo;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public void setItem(int item) {
		this.item = item;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public void setMenuSize(int menuSize) {
		this.menuSize = menuSize;
	}

	public void setOutsite_url(String outsite_url) {
		this.outsite_url = outsite_url;
	}

	public void setPicList(ArrayList<String> picList) {
		this.picList = picList;
	}

	public void setPicNum(int picNum) {
		this.picNum = picNum;
	}

	public void setRef_pid(String ref_pid) {
		this.ref_pid = ref_pid;
	}

	public void setRef_tid(long ref_tid) {
		this.ref_tid = ref_tid;
	}

	public void setSearch_content(String search_content) {
		this.search_content = search_content;
	}

	public void setSearch_subject(String search_subject) {
		this.search_subject = search_subject;
	}

	public void setShow_url(String show_url) {
		this.show_url = show_url;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public void setStick(String stick) {
		this.stick = stick;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setThreadDetail(ThreadEntity thread) {
		this.thread = thread;
	}

	public void setThreadType(int thread_type) {
		this.thread_type = thread_type;
	}

	public void setThread_exp(boolean thread_exp) {
		this.thread_exp = thread_exp;
	}

	public void setThread_open_original(boolean thread_open_original) {
		this.thread_open_original = thread_open_original;
	}

	public void setThread_tags(List<ThreadTag> thread_tags) {
		this.thread_tags = thread_tags;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public void setUser_has_exp(boolean user_has_exp) {
		this.user_has_exp = user_has_exp;
	}

	public void setVideoAddr(String video_addr) {
		this.video_addr = video_addr;

	}

	public void setVideoAddrPic(String video_addr_pic) {
		this.video_addr_pic = video_addr_pic;

	}

	public void setVideoSize(int[] videoSize) {
		this.videoSize = videoSize;
	}

	private Author author;
	private int digest_level;
	private String address = "";
	private String extra;
	private int finish_status;
	private String first_pic_url = "";
	private String go_to_url;
	private int highlight;
	private boolean thread_exp;
	private boolean thread_open_original;
	private int hot;
	private ArrayList<String> picList;
	private Board board;
	private int menuSize = 0;
	private long tid;
	private int source;
	private String images = "";
	private String show_url = "";
	private String created_at;
	private String stick = "";
	/**
	 * thread starts as an empty ThreadEntity, so getThreadDetail is non-null unless
	 * setThreadDetail(null) is called; parseThreadExtr checks for null as well.
	 */
	private ThreadEntity thread = new ThreadEntity();
	private long ref_tid;
	private double lon = 0.0;
	private double lat = 0.0;
	private String city_name = "";
	private int picNum;
	public List<ThreadTag> thread_tags = new ArrayList<>();
	private String search_subject;
	private String search_content;
	/**
	 * thread_type starts at -1 and is read through getThreadType.
	 */
	private int thread_type = -1;
	private boolean user_has_exp;
	private long fid;
	private int item=0;
	private String video_addr;// 视频地址

	private String video_addr_pic; // 视频缩率图
	private boolean holdVideo;// 拥有video
	/**
	 * Index 0 is the width and index 1 the height, both 0 until parseThreadExtr finds a size.
	 */
	private int[] videoSize = new int[]{0,0}; //视频大小

}
