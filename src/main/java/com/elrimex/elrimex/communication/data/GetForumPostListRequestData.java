/*
 * Holds the query values for fetching one page of a forum's thread list. The constructor sets the
 * request URL once, to a path that begins with "#dynamic". Getters and setters read and replace
 * each value with no checks. Callers set fid and page, since both stay 0 otherwise.
 */
package com.elrimex.elrimex.communication.data;

public class GetForumPostListRequestData extends JSONRequestData {
	private long fid;
	/**
	 * Defaults are ordering by "createdAt" and the "all" list type; both stay until a setter
	 * replaces them.
	 */
	private String orderBy = "createdAt";
	private String listType = "all";
    private int page;
	private int tag;
    private boolean withoutStick = true;
	private boolean onlyStick = false;
    private int perPage = 30;
	
    public long getFid() {
		return fid;
	}
    
	public String getListType() {
		return listType;
	}
    
	public String getOrderBy() {
		return orderBy;
	}

    public int getPage() {
		return page;
	}

    public int getPerPage() {
		return perPage;
	}

    public int getTag() {
		return tag;
	}

    public boolean isOnlyStick() {
		return onlyStick;
	}

    public boolean isWithoutStick() {
		return withoutStick;
	}

    public GetForumPostListRequestData() {
		super();
		this.setRequestUrl("#dynamic/api/thread/getThreadPage");
    }
    
	public void setFid(long fid) {
		this.fid = fid;
	}
	
	public void setListType(String listType) {
		this.listType = listType;
	}

    public void setOnlyStick(boolean onlyStick) {
		this.onlyStick = onlyStick;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
	
	public void setPage(int page) {
		this.page = page;
	}

    public void setPerPage(int perPage) {
		this.perPage = perPage;
	}

    public void setTag(int tag) {
		this.tag = tag;
	}

    public void setWithoutStick(boolean withoutStick) {
		this.withoutStick = withoutStick;
	}
}
