/*
 * Holds one organization entry: type, id, name, summary, logo, a list of EduTagData, a list of
 * ChoiceFilterItem, and a nested Course that wraps a list of CourseItem. age_tag_list and
 * course_page start non-null, while sec_tag_list starts null.
 */
package com.elrimex.elrimex.model;

import java.util.ArrayList;
import java.util.List;

public class EduOrganizationItem {
    private int type;
    private String id;
    private String name;
    private String summary;
    private String logo_img;
    private List<EduTagData> sec_tag_list;
    private List<ChoiceFilterItem> age_tag_list = new ArrayList<>();
    /**
     * Course is an inner, non-static class, so each Course holds a reference to its enclosing
     * EduOrganizationItem. Creating one outside this class needs an outer instance, as in item.new
     * Course().
     */
    private Course course_page = new Course();

    public List<ChoiceFilterItem> getAge_tag_list() {
        return age_tag_list;
    }

    public Course getCourse_page() {
        return course_page;
    }

    public String getId() {
        return id;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public String getName() {
        return name;
    }

    public List<EduTagData> getSec_tag_list() {
        return sec_tag_list;
    }

    public String getSummary() {
        return summary;
    }

    public int getType() {
        return type;
    }

    public void setAge_tag_list(List<ChoiceFilterItem> age_tag_list) {
        this.age_tag_list = age_tag_list;
    }

    public void setCourse_page(Course course_page) {
        this.course_page = course_page;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSec_tag_list(List<EduTagData> sec_tag_list) {
        this.sec_tag_list = sec_tag_list;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Its items list starts empty and is replaced wholesale by setItems, so getItems returns
     * whatever list was last stored, null included.
     */
    public class Course {
        private List<CourseItem> items = new ArrayList<>();

        public List<CourseItem> getItems() {
            return items;
        }

        public void setItems(List<CourseItem> items) {
            this.items = items;
        }
    }
}
