/*
 * Holds a second shape of paged record list: the outer object carries a timestamp and a DataBean,
 * whose list of ItemsBean entries may each point to a JobRecordBean. Every method is a plain
 * getter or setter, so the objects are filled one field at a time and read back unchanged. The
 * nested ItemsBean and JobRecordBean declare the same field names and types as those in
 * RecordListResponseData, yet they are separate classes, so an entry from one cannot be passed
 * where the other is expected without copying each field. The paging block uses different names
 * and has no startIndex.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

/**
 * Both added fields start as null because neither has an initializer, unlike the red package
 * response classes, whose data field is created eagerly.
 */
public class RecordUseInfoListResponseData extends JSONResponseData {

    /**
     * Boxed Long: null means never set, and unboxing it then throws NullPointerException.
     */
    private Long timestamp;
    /**
     * Callers reaching into getData().getList() must first check that getData() is not null.
     */
    private DataBean data;

    public Long getTimestamp() {
        return timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging block. All four counters are primitive ints, so each reads 0 until set, and none is
     * checked against the others or against the size of list.
     */
    public static class DataBean {

        private int total;
        /**
         * Named list here rather than items; null until setList, and no empty list is substituted.
         */
        private List<ItemsBean> list;
        /**
         * Stored as given with no lower bound, so 0 or negative values pass through unchanged.
         */
        private int pageNum;
        private int pageSize;
        private int totalPage;

        /**
         * Primitive return, so an unset total yields 0 rather than null.
         */
        public int getTotal() {
            return total;
        }

        /**
         * Hands back the stored list itself, so edits through the returned reference change this
         * object.
         */
        public List<ItemsBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Stores the given reference without copying; the caller and this object then share one
         * list.
         */
        public void setList(List<ItemsBean> list) {
            this.list = list;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One record entry. Among its non-String fields only nowTime and jobRecord are reference
         * types that can be null; the rest are primitives that default to 0.
         */
        public static class ItemsBean {

            /**
             * createdAt and refreshAt stay raw Strings here; no date parsing or validation is
             * done, so malformed text is kept as is.
             */
            private String createdAt;
            private String detailUrl;
            private int houseType;
            private int id;
            private String mainImgUrl;
            /**
             * Nullable Long; unboxing it when no value was set throws NullPointerException.
             */
            private Long nowTime;
            /**
             * price is a long but originPrice is an int, so an original price above 2,147,483,647
             * cannot be stored, and assigning price to originPrice needs a cast that may wrap to a
             * wrong value.
             */
            private long price;
            private String publishName;
            private String publishPhone;
            private int recordType;
            private String region;
            private String showTag;
            private String title;
            private int uid;
            private String username;
            private String community;
            private String description;
            /**
             * Defaults to 0, which looks the same as a real zero original price.
             */
            private int originPrice;
            private int infoType;
            /**
             * Points to the sibling class DataBean.JobRecordBean declared in this file; stays null
             * unless setJobRecord is called.
             */
            private JobRecordBean jobRecord;
            /**
             * int defaulting to 0; nothing here restricts it to particular values.
             */
            private int ifPass;
            private String refreshAt;
            /**
             * A single String, while JobRecordBean keeps its tags as a List<String>; no conversion
             * between the two exists here.
             */
            private String tags;
            private int catType;
            private int categoryStick;
            /**
             * Primitive int, unlike JobRecordBean.stick which is an Integer.
             */
            private int stick;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public int getHouseType() {
                return houseType;
            }

            public int getId() {
                return id;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            /**
             * May return null; compare with equals rather than ==, since == on Long objects
             * compares identity for values outside the small range Java caches.
             */
            public Long getNowTime() {
                return nowTime;
            }

            /**
             * Never null; an unset price returns 0.
             */
            public long getPrice() {
                return price;
            }

            public String getPublishName() {
                return publishName;
            }

            public String getPublishPhone() {
                return publishPhone;
            }

            public int getRecordType() {
                return recordType;
            }

            public String getRegion() {
                return region;
            }

            public String getShowTag() {
                return showTag;
            }

            public String getTitle() {
                return title;
            }

            public int getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public String getCommunity() {
                return community;
            }

            public String getDescription() {
                return description;
            }

            public int getOriginPrice() {
                return originPrice;
            }

            public int getInfoType() {
                return infoType;
            }

            /**
             * Returns null for entries whose job details were never set.
             */
            public JobRecordBean getJobRecord() {
                return jobRecord;
            }

            public int getIfPass() {
                return ifPass;
            }

            public String getRefreshAt() {
                return refreshAt;
            }

            public String getTags() {
                return tags;
            }

            public int getCatType() {
                return catType;
            }

            public int getCategoryStick() {
                return categoryStick;
            }

            public int getStick() {
                return stick;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }

            public void setHouseType(int houseType) {
                this.houseType = houseType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
            }

            public void setNowTime(Long nowTime) {
                this.nowTime = nowTime;
            }

            public void setPrice(long price) {
                this.price = price;
            }

            public void setPublishName(String publishName) {
                this.publishName = publishName;
            }

            public void setPublishPhone(String publishPhone) {
                this.publishPhone = publishPhone;
            }

            public void setRecordType(int recordType) {
                this.recordType = recordType;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setShowTag(String showTag) {
                this.showTag = showTag;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setCommunity(String community) {
                this.community = community;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setOriginPrice(int originPrice) {
                this.originPrice = originPrice;
            }

            public void setInfoType(int infoType) {
                this.infoType = infoType;
            }

            public void setJobRecord(JobRecordBean jobRecord) {
                this.jobRecord = jobRecord;
            }

            public void setIfPass(int ifPass) {
                this.ifPass = ifPass;
            }

            public void setRefreshAt(String refreshAt) {
                this.refreshAt = refreshAt;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setCatType(int catType) {
                this.catType = catType;
            }

            public void setCategoryStick(int categoryStick) {
                this.categoryStick = categoryStick;
            }

            public void setStick(int stick) {
                this.stick = stick;
            }
        }

        /**
         * Job details. Every number is a boxed Integer, so any of them may be null, and reading
         * one into an int without a check throws NullPointerException.
         */
        public static class JobRecordBean {

            private Integer areaId;
            private String areaName;
            private Integer cityId;
            private String createdAt;
            /**
             * eduRequire, jobTime, jobType and parentJobType each sit beside a text field with the
             * Str suffix; each is set on its own, so the number and its text can disagree.
             */
            private Integer eduRequire;
            private String eduRequireStr;
            private String jobAddress;
            private String jobCompany;
            private String jobDesc;
            private String jobName;
            private Integer jobTime;
            private String jobTimeStr;
            private Integer jobType;
            private String jobTypeStr;
            /**
             * Integer here against Long in ItemsBean.nowTime; narrowing a long into this field
             * drops bits above the int range.
             */
            private Integer nowTime;
            private Integer parentJobType;
            private String parentJobTypeStr;
            private Integer recordId;
            private String refreshAt;
            private String showPay;
            /**
             * Boxed here but a primitive int in ItemsBean.stick, so passing a null from here to
             * ItemsBean.setStick throws NullPointerException on unboxing.
             */
            private Integer stick;
            /**
             * Integer here but int in ItemsBean, so the same null rule applies when copying uid
             * across.
             */
            private Integer uid;
            private String userName;
            /**
             * Null until setJobTagList; the getter returns and the setter keeps the same list
             * reference.
             */
            private List<String> jobTagList;

            public Integer getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public Integer getCityId() {
                return cityId;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public Integer getEduRequire() {
                return eduRequire;
            }

            public String getEduRequireStr() {
                return eduRequireStr;
            }

            public String getJobAddress() {
                return jobAddress;
            }

            public String getJobCompany() {
                return jobCompany;
            }

            public String getJobDesc() {
                return jobDesc;
            }

            public String getJobName() {
                return jobName;
            }

            public Integer getJobTime() {
                return jobTime;
            }

            public String getJobTimeStr() {
                return jobTimeStr;
            }

            public Integer getJobType() {
                return jobType;
            }

            public String getJobTypeStr() {
                return jobTypeStr;
            }

            public Integer getNowTime() {
                return nowTime;
            }

            public Integer getParentJobType() {
                return parentJobType;
            }

            public String getParentJobTypeStr() {
                return parentJobTypeStr;
            }

            /**
             * Returns null when unset; unbox only after checking.
             */
            public Integer getRecordId() {
                return recordId;
            }

            public String getRefreshAt() {
                return refreshAt;
            }

            public String getShowPay() {
                return showPay;
            }

            public Integer getStick() {
                return stick;
            }

            public Integer getUid() {
                return uid;
            }

            public String getUserName() {
                return userName;
            }

            public List<String> getJobTagList() {
                return jobTagList;
            }

            public void setAreaId(Integer areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setCityId(Integer cityId) {
                this.cityId = cityId;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setEduRequire(Integer eduRequire) {
                this.eduRequire = eduRequire;
            }

            public void setEduRequireStr(String eduRequireStr) {
                this.eduRequireStr = eduRequireStr;
            }

            public void setJobAddress(String jobAddress) {
                this.jobAddress = jobAddress;
            }

            public void setJobCompany(String jobCompany) {
                this.jobCompany = jobCompany;
            }

            public void setJobDesc(String jobDesc) {
                this.jobDesc = jobDesc;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public void setJobTime(Integer jobTime) {
                this.jobTime = jobTime;
            }

            public void setJobTimeStr(String jobTimeStr) {
                this.jobTimeStr = jobTimeStr;
            }

            public void setJobType(Integer jobType) {
                this.jobType = jobType;
            }

            public void setJobTypeStr(String jobTypeStr) {
                this.jobTypeStr = jobTypeStr;
            }

            /**
             * Takes an Integer, so a Long from ItemsBean.getNowTime must be narrowed with
             * intValue() first, losing high bits for values past the int range.
             */
            public void setNowTime(Integer nowTime) {
                this.nowTime = nowTime;
            }

            public void setParentJobType(Integer parentJobType) {
                this.parentJobType = parentJobType;
            }

            public void setParentJobTypeStr(String parentJobTypeStr) {
                this.parentJobTypeStr = parentJobTypeStr;
            }

            public void setRecordId(Integer recordId) {
                this.recordId = recordId;
            }

            public void setRefreshAt(String refreshAt) {
                this.refreshAt = refreshAt;
            }

            public void setShowPay(String showPay) {
                this.showPay = showPay;
            }

            public void setStick(Integer stick) {
                this.stick = stick;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setJobTagList(List<String> jobTagList) {
                this.jobTagList = jobTagList;
            }
        }
    }
}
