/*
 * Request naming a thread by tid with an int stick value, sent to a #dynamic-prefixed path set in
 * the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class StickMyThreadRequestData extends JSONRequestData {

	public StickMyThreadRequestData() {
		setRequestUrl("#dynamic/api/myinfo/stickMyThread");
	}

	/**
	 * These fields are public as well as exposed through accessors, so direct writes skip the
	 * setters.
	 */
	public long tid;
	public int stick;

	public int getStick() {
		return stick;
	}

	public long getTid() {
		return tid;
	}

	public void setStick(int stick) {
		this.stick = stick;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

}
