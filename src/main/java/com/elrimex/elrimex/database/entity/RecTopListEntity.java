/*
 * Mutable holder for a thread reference, an author, a board and six string fields, read and
 * written through getters and setters with no validation. The constructor pre-creates the author
 * and board so callers can fill them in place, while thread starts null.
 */
package com.elrimex.elrimex.database.entity;

import com.elrimex.elrimex.communication.data.BoardData;
import com.elrimex.elrimex.model.Author;

public class RecTopListEntity {

	private RecThreadListEntity thread;
	private Author author;
	private BoardData board;
	/**
	 * Every String field starts as an empty string rather than null, so reading one before its
	 * setter runs gives "".
	 */
	private String subject = "";
	private String first_pic_url = "";
	private String show_url = "";
	private String tid = "";
	private String city_name = "";
	private String fid = "";
	/**
	 * Creates fresh Author and BoardData instances so getAuthor and getBoard return non-null until
	 * a setter replaces them; the setters accept null.
	 */
	public RecTopListEntity(){
		author=new Author();
		board=new BoardData();
	}
	public RecThreadListEntity getThread() {
		return thread;
	}

	public void setThread(RecThreadListEntity thread) {
		this.thread = thread;
	}

	public Author getAuthor() {
		return author;
	}

	public void setAuthor(Author author) {
		this.author = author;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getFirst_pic_url() {
		return first_pic_url;
	}

	public void setFirst_pic_url(String first_pic_url) {
		this.first_pic_url = first_pic_url;
	}

	public String getShow_url() {
		return show_url;
	}

	public void setShow_url(String show_url) {
		this.show_url = show_url;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public BoardData getBoard() {
		return board;
	}

	public void setBoard(BoardData board) {
		this.board = board;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

}
