/*
 * Request for a paged, filtered list of education organizations. It filters by age, type and
 * language tags, district and name. It also carries organization and course ordering, a rand value
 * and a withHour flag. The constructor fixes the URL and sets several defaults.
 */
package com.elrimex.elrimex.communication.data;

public class GetEduOrganizationListRequestData extends JSONRequestData {

	private String ageTag;// 教育阶段(逗号,分隔的多选)
	private int courseOrderBy;// 课程排序
	private String districtId;// 行政区ID
	private String firstTag;// 教育类型(逗号,分隔的多选)
	/**
	 * Only name starts as an empty string. ageTag, districtId, firstTag and secondTag stay null
	 * until set.
	 */
	private String name;
	private int orderBy = 0;// 机构排序
	/**
	 * page and perPage have no initializer, so they start at 0 unless set.
	 */
	private int page;
	private int perPage;
	private int rand = 0;
	private String secondTag;// 语言分类(逗号,分隔的多选)
	private boolean withHour = false;

	/**
	 * Assigns orderBy, rand and withHour the same values their initializers already gave, sets
	 * name to empty, and fixes the request URL.
	 */
	public GetEduOrganizationListRequestData() {
		name = "";
		orderBy = 0;
		rand = 0;
		withHour = false;
		setRequestUrl("https://www.forum.example/api/edu/getEduOrganizationList");
	}

	public String getAgeTag() {
		return ageTag;
	}

	public int getCourseOrderBy() {
		return courseOrderBy;
	}

	public String getDistrictId() {
		return districtId;
	}

	public String getFirstTag() {
		return firstTag;
	}

	public String getName() {
		return name;
	}

	public int getOrderBy() {
		return orderBy;
	}

	public int getPage() {
		return page;
	}

	public int getPerPage() {
		return perPage;
	}

	public int getRand() {
		return rand;
	}

	public String getSecondTag() {
		return secondTag;
	}

	public boolean isWithHour() {
		return withHour;
	}

	/**
	 * 设置教育阶段(逗号,分隔的多选)
	 * 
	 * @param ageTag
	 */
	public void setAgeTag(String ageTag) {
		this.ageTag = ageTag;
	}

	/**
	 * 课程排序
	 * 
	 * @param courseOrderBy
	 */
	public void setCourseOrderBy(int courseOrderBy) {
		this.courseOrderBy = courseOrderBy;
	}

	/**
	 * 设置行政区ID
	 * 
	 * @param districtId
	 */
	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	/**
	 * 设置教育类型(逗号,分隔的多选)
	 * 
	 * @param firstTag
	 */
	public void setFirstTag(String firstTag) {
		this.firstTag = firstTag;
	}

	/**
	 * 设置名称
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 设置机构排序
	 * 
	 * @param orderBy
	 */
	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}

	/**
	 * No range check is done here; 0 or negative values pass through unchanged, and the same holds
	 * for setPerPage.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}

	/**
	 * rand starts at 0; the matching response also carries a rand int.
	 */
	public void setRand(int rand) {
		this.rand = rand;
	}

	/**
	 * 设置语言分类(逗号,分隔的多选)
	 * 
	 * @param secondTag
	 */
	public void setSecondTag(String secondTag) {
		this.secondTag = secondTag;
	}

	/**
	 * withHour is false unless set here.
	 */
	public void setWithHour(boolean withHour) {
		this.withHour = withHour;
	}

}
