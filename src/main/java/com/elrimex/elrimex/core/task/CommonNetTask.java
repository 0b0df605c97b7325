package com.elrimex.elrimex.core.task;

import android.os.Handler;
import android.os.Message;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;

/**
 * This task will retrieve data from internet and resume the message to main
 * thread when a specific operation(get list) is completed.
 */
public class CommonNetTask extends BaseTask implements Runnable {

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
     *            accessor for accesses the JSON protocol.
     */
	public CommonNetTask(int cmd, Handler handler, IRequestData requestData, ApiAccessor jSONAccessor) {
		super(cmd, handler, requestData, jSONAccessor);
    }

    @Override
    public void run() {
        // Any exception, including a null handler, ends the task with no message sent.
        try {
            // Skips the request if the pool was shut down before this task started. interrupted()
            // also clears the flag.
            if (Thread.interrupted()) {
                return;
            }

			IResponseData result = jSONAccessor.execute(requestData);
            // Drops the result if interrupted during the request, so no message reaches the
            // handler.
            if (Thread.interrupted()) {
                return;
            }

            Message msg = new Message();
            msg.what = cmd;
            msg.obj = result;
			handler.sendMessage(msg);
        } catch (Exception e) {
        }
    }
}
