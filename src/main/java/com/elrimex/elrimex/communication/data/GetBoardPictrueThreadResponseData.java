/*
 * Response carrying a thread list, exposed through a getter only; the list stays null until
 * filled.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.ThreadData;

import java.util.ArrayList;

public class GetBoardPictrueThreadResponseData extends JSONResponseData {
	private ArrayList<ThreadData> thread_list;

	public ArrayList<ThreadData> getThread_list() {
		return thread_list;
	}

}
