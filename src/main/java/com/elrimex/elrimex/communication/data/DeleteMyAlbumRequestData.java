/*
 * Carries one fid string, empty by default until setFid is called; the constructor sets the
 * request URL.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteMyAlbumRequestData extends JSONRequestData {

	private String fid = "";

	public DeleteMyAlbumRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/forum/deleteFav4jia");
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

}
