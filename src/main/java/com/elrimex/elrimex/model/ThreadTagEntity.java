/*
 * Chooses the single tag code shown on a thread from its original, digest, highlight, hot, pinned
 * and red-packet fields. The setters return this, so a caller can chain them before calling
 * getShowThreadTagType.
 */
package com.elrimex.elrimex.model;

import android.text.TextUtils;

public class ThreadTagEntity {

    private boolean thread_open_original;              //是否开启原创
    private int digest_level;                          //精品等级
    private int hot;                                   //热门等级
    private int highlight;                             //高亮等级
    private int stick_level;                           //帖子置顶等级
    private String openHongBao;                 //是否开启红包


    /**
     * 获取需要显示的蓝色标签
     */
    public int getShowThreadTagType(){
        // Checked first: a red-packet string longer than 8 characters yields 6, whatever the other
        // fields hold.
        if (!TextUtils.isEmpty(openHongBao) && openHongBao.length() > 8) {
            return 6;
        }
        // Only the first match counts, in the order original, digest, highlight, hot, then pin.
        // For example, digest 1 with hot 2 gives 2.
        if (thread_open_original) {
            return 1;
        } else if (digest_level > 0) {
            return 2;
        } else if (highlight > 0) {
            return 4;
        } else if (hot > 0) {
            return 3;
        } else if (stick_level == -1) {
            return 5;
        } else {
            return 0;
        }
    }

    public ThreadTagEntity setDigest_level(int digest_level) {
        this.digest_level = digest_level;
        return this;
    }

    public ThreadTagEntity setHighlight(int highlight) {
        this.highlight = highlight;
        return this;
    }

    public ThreadTagEntity setHot(int hot) {
        this.hot = hot;
        return this;
    }

    public ThreadTagEntity setOpenHongBao(String openHongBao) {
        this.openHongBao = openHongBao;
        return this;
    }

    public ThreadTagEntity setStick_level(int stick_level) {
        this.stick_level = stick_level;
        return this;
    }

    public ThreadTagEntity setThread_open_original(boolean thread_open_original) {
        this.thread_open_original = thread_open_original;
        return this;
    }
}
