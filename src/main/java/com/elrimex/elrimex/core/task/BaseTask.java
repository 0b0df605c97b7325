package com.elrimex.elrimex.core.task;

import android.os.Handler;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;

/**
 * Base class for all runnable tasks.
 */
public class BaseTask {

    /**
     * Common command.
     */
	protected int cmd;

	/**
	 * Receives the result Message. CommonNetTask puts cmd in what and the response in obj.
	 */
	protected Handler handler;
	
	protected IRequestData requestData;
	
	protected ApiAccessor jSONAccessor;

    /**
	 * Constructs the task.
     * 
     * @param cmd
     *            Common command.
     * @param handler
     *            the handler for result message.
     * @param requestData
     *            data for specific request operation.
     * @param jSONAccessor
     *            accessor for accesses the JSON protocol
     */
	public BaseTask(int cmd, Handler handler, IRequestData requestData, ApiAccessor jSONAccessor) {
		// Arguments are stored as given with no null checks, so a null handler or accessor fails
		// only when the task runs.
		this.cmd = cmd;
		this.handler = handler;
		this.requestData = requestData;
		this.jSONAccessor = jSONAccessor;
    }
}
