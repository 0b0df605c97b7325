/*
 * Current-user info request made of boolean switches; by default only withFavs is on and the cache
 * is off. The fields are public, so each one can be set directly or through its matching setter,
 * and both routes change the same value.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyInfoRequestData extends JSONRequestData{

	/**
	 * Defaults to true, unlike every other switch here, so favourites are asked for unless a
	 * caller turns this off.
	 */
	public boolean withFavs = true;
	public boolean useCache = false;
	
	public boolean withCommentNum = false;
	
	public boolean withLouNewsNum = false;
	
	public boolean withPosts = false;
	
	public GetMyInfoRequestData(){
		super();
		setRequestUrl("#dynamic/api/user/getCurrentUserInfo");
	}

	public boolean isUseCache() {
		return useCache;
	}

	public boolean isWithCommentNum() {
		return withCommentNum;
	}

	public boolean isWithFavs() {
		return withFavs;
	}

	public boolean isWithLouNewsNum() {
		return withLouNewsNum;
	}

	public boolean isWithPosts() {
		return withPosts;
	}

	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}

	public void setWithCommentNum(boolean withCommentNum) {
		this.withCommentNum = withCommentNum;
	}

	public void setWithFavs(boolean withFavs) {
		this.withFavs = withFavs;
	}

	public void setWithLouNewsNum(boolean withLouNewsNum) {
		this.withLouNewsNum = withLouNewsNum;
	}

	public void setWithPosts(boolean withPosts) {
		this.withPosts = withPosts;
	}

		
	
}
