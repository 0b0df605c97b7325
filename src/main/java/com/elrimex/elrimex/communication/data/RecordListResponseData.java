/*
 * Holds a paged list of records as plain getter and setter objects: the outer object carries a
 * timestamp and a DataBean, the DataBean carries paging counters and a list of ItemsBean entries,
 * and each entry can point to a JobRecordBean. No method computes or checks anything; each getter
 * returns its field as stored and each setter overwrites it, so the objects are filled field by
 * field and read back in any order. Nothing links the counters to the size of the items list, so
 * code that pages through records has to use the values as they were set.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

/**
 * Adds a data payload and a timestamp on top of what JSONResponseData holds; both start as null,
 * since neither has an initializer.
 */
public class RecordListResponseData extends JSONResponseData {

    /**
     * Null until setData is called, so a chain such as getData().getItems() throws
     * NullPointerException on an object whose payload was never set.
     */
    private DataBean data;
    /**
     * Boxed Long, so a missing timestamp stays null rather than reading as 0; unboxing it into a
     * long when null throws NullPointerException.
     */
    private Long timestamp;

    public DataBean getData() {
        return data;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Paging block of the response; its five counters are primitive ints, so any counter never set
     * reads as 0 and cannot be told apart from a real zero, while items stays null.
     */
    public static class DataBean {

        private int count;
        private int currentPage;
        private int maxPage;
        private int perPage;
        /**
         * Stored as given; nothing here checks it against currentPage or perPage, so any relation
         * between them is up to the code that fills the object.
         */
        private int startIndex;
        /**
         * Null, not empty, when no list has been set; code that loops over getItems() needs a null
         * check first.
         */
        private List<ItemsBean> items;


        public int getCount() {
            return count;
        }

        public int getCurrentPage() {
            return currentPage;
        }


        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * it changes this DataBean.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public int getMaxPage() {
            return maxPage;
        }

        public int getPerPage() {
            return perPage;
        }


        public int getStartIndex() {
            return startIndex;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }


        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list appear
         * here too.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }


        public void setMaxPage(int maxPage) {
            this.maxPage = maxPage;
        }


        public void setPerPage(int perPage) {
            this.perPage = perPage;
        }


        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }


        /**
         * One record in the list. Text fields default to null and int fields to 0; among the
         * non-String fields only nowTime and jobRecord can be null.
         */
        public static class ItemsBean {

            /**
             * Timestamps such as createdAt and refreshAt are kept as raw Strings; no parsing or
             * format check happens here, so callers needing a date must parse them.
             */
            private String createdAt;
            private String detailUrl;
            private int houseType;
            private int id;
            private String mainImgUrl;
            /**
             * Long rather than long, so an absent value is null; getNowTime().longValue() or
             * auto-unboxing throws NullPointerException in that case.
             */
            private Long nowTime;
            /**
             * long here, while originPrice is an int, so originPrice tops out at 2,147,483,647
             * whereas price can hold far larger values; copying price into originPrice needs an
             * explicit cast that can truncate.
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

            private int infoType;
            /**
             * Nested job details; null unless setJobRecord has been called, so its getters must be
             * guarded. The type is DataBean.JobRecordBean, a sibling of ItemsBean, not a class
             * nested inside it.
             */
            private JobRecordBean jobRecord;
            private int catType;
            private int categoryStick;
            private int ifPass;
            private String refreshAt;
            /**
             * A single String, unlike JobRecordBean.jobTagList which is a List<String>; nothing
             * here splits or joins between the two forms.
             */
            private String tags;
            private int stick;
            /**
             * int defaults to 0, so an item without an original price reads the same as one priced
             * at zero.
             */
            private int originPrice;

            public int getOriginPrice() {
                return originPrice;
            }

            public void setOriginPrice(int originPrice) {
                this.originPrice = originPrice;
            }

            public int getCatType() {
                return catType;
            }

            public void setCatType(int catType) {
                this.catType = catType;
            }

            public int getCategoryStick() {
                return categoryStick;
            }

            public void setCategoryStick(int categoryStick) {
                this.categoryStick = categoryStick;
            }

            public int getIfPass() {
                return ifPass;
            }

            public void setIfPass(int ifPass) {
                this.ifPass = ifPass;
            }

            public String getRefreshAt() {
                return refreshAt;
            }

            public void setRefreshAt(String refreshAt) {
                this.refreshAt = refreshAt;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public int getInfoType() {
                return infoType;
            }

            public void setInfoType(int infoType) {
                this.infoType = infoType;
            }

            /**
             * May return null; check before reading any JobRecordBean field.
             */
            public JobRecordBean getJobRecord() {
                return jobRecord;
            }

            public void setJobRecord(JobRecordBean jobRecord) {
                this.jobRecord = jobRecord;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }

            public int getHouseType() {
                return houseType;
            }

            public void setHouseType(int houseType) {
                this.houseType = houseType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
            }

            /**
             * Returns the boxed Long, null when unset; compare with equals or unbox only after a
             * null check, because == on two Long objects compares references for values outside
             * the small range Java caches.
             */
            public Long getNowTime() {
                return nowTime;
            }

            public void setNowTime(Long nowTime) {
                this.nowTime = nowTime;
            }

            /**
             * Primitive return, so never null; an unset price comes back as 0.
             */
            public long getPrice() {
                return price;
            }

            public void setPrice(long price) {
                this.price = price;
            }

            public String getPublishName() {
                return publishName;
            }

            public void setPublishName(String publishName) {
                this.publishName = publishName;
            }

            public String getPublishPhone() {
                return publishPhone;
            }

            public void setPublishPhone(String publishPhone) {
                this.publishPhone = publishPhone;
            }

            public int getRecordType() {
                return recordType;
            }

            public void setRecordType(int recordType) {
                this.recordType = recordType;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getShowTag() {
                return showTag;
            }

            public void setShowTag(String showTag) {
                this.showTag = showTag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCommunity() {
                return community;
            }

            public void setCommunity(String community) {
                this.community = community;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getStick() {
                return stick;
            }

            public void setStick(int stick) {
                this.stick = stick;
            }
        }

        /**
         * Job details attached to an item. Every numeric field is a boxed Integer, so each may be
         * null, and assigning one to an int unboxes it and throws NullPointerException when it is
         * null.
         */
        public static class JobRecordBean {

            private Integer areaId;
            private String areaName;
            private Integer cityId;
            private String createdAt;
            /**
             * Each numeric code here (eduRequire, jobTime, jobType, parentJobType) has a matching
             * field with the Str suffix; the two are set independently, so nothing keeps the text
             * in step with the number.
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
             * Integer here but Long in ItemsBean, so moving a value from ItemsBean.nowTime into
             * this field needs a narrowing conversion that loses anything above 2,147,483,647.
             */
            private Integer nowTime;
            private Integer parentJobType;
            private String parentJobTypeStr;
            private Integer recordId;
            private String refreshAt;
            private String showPay;
            /**
             * Integer here, while ItemsBean.stick is a primitive int; copying a null value from
             * this field into ItemsBean.setStick unboxes it and throws NullPointerException.
             */
            private Integer stick;
            private Integer uid;
            private String userName;
            /**
             * Null until setJobTagList runs; the getter and setter below pass the list reference
             * through without copying.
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


            public List<String> getJobTagList() {
                return jobTagList;
            }

            public void setJobTagList(List<String> jobTagList) {
                this.jobTagList = jobTagList;
            }

        }
    }
}
