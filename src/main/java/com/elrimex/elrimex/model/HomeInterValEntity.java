package com.elrimex.elrimex.model;

import java.io.Serializable;
import java.util.List;

/**
 * A time slot of the city home page's timed news: its name, begin and end times ("HH:mm", and as
 * HHmm numbers in begin / end once parsed), the boards it draws from and posts to, and its threads.
 */
public class HomeInterValEntity implements Serializable {

    private long id;
    private String interval_name;
    private String begin_time;
    private String end_time;
    private int begin;
    private int end;
    private long source_bid;
    private long publish_bid;
    private List<AlbumInfo> thread_list;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInterval_name() {
        return interval_name;
    }

    public void setInterval_name(String interval_name) {
        this.interval_name = interval_name;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getBegin() {
        return begin;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public long getSource_bid() {
        return source_bid;
    }

    public void setSource_bid(long source_bid) {
        this.source_bid = source_bid;
    }

    public long getPublish_bid() {
        return publish_bid;
    }

    public void setPublish_bid(long publish_bid) {
        this.publish_bid = publish_bid;
    }

    public List<AlbumInfo> getThread_list() {
        return thread_list;
    }

    public void setThread_list(List<AlbumInfo> thread_list) {
        this.thread_list = thread_list;
    }
}
