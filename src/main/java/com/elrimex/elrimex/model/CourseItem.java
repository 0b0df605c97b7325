/*
 * Plain mutable record of one course entry: string id, name, tags, cover image and video, an int
 * course_type and a double selling_price, each with a getter and a void setter that do no checks.
 * Field names keep their underscores, and the accessors mirror them, as in getAge_tag and
 * setCover_img.
 */
package com.elrimex.elrimex.model;

public class CourseItem {
    private String age_tag;
    private int course_type;
    private String cover_img;
    private String id;
    private String name;
    private String second_tag;
    /**
     * Held as a double, so a fractional price is a binary approximation; exact display or
     * comparison needs rounding outside this class.
     */
    private double selling_price;
    private String summary_video;

    public String getAge_tag() {
        return age_tag;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSecond_tag() {
        return second_tag;
    }

    public double getSelling_price() {
        return selling_price;
    }

    public String getSummary_video() {
        return summary_video;
    }

    public void setAge_tag(String age_tag) {
        this.age_tag = age_tag;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecond_tag(String second_tag) {
        this.second_tag = second_tag;
    }

    public void setSelling_price(double selling_price) {
        this.selling_price = selling_price;
    }

    public void setSummary_video(String summary_video) {
        this.summary_video = summary_video;
    }
}
