package com.elrimex.elrimex.core;

import android.content.Context;
import android.os.Handler;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.core.task.CommonNetTask;
import com.elrimex.elrimex.model.NetRequestParam;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A runtime to retrieve data from a specific resource(Cache, Database,
 * Network).
 */
public class LoadData {

    private final static String TAG = LoadData.class.getName();

    /**
     * Default value of app thread priority.
     */
    public static final int DEFAULT_THREAD_PRIORITY = Thread.NORM_PRIORITY - 1;

    private ExecutorService loadingExecutor;
    private int threadPollSize = 10;
    private ThreadFactory loadDataThreadFactory;
	private Context ctx;
    private static volatile LoadData instance;

    protected LoadData(Context ctx) {
		this.ctx = ctx;
		loadDataThreadFactory = new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r);
				// Workers run at NORM_PRIORITY - 1, that is 4, one below a normal thread.
				t.setPriority(DEFAULT_THREAD_PRIORITY);
				return t;
			}
		};
    }

    /**
     * Double-checked locking on the volatile field. Only the first caller's Context is kept; later
     * ones are ignored.
     */
    public static LoadData getInstance(Context ctx) {
        if (instance == null) {
            synchronized (LoadData.class) {
                if (instance == null) {
                    instance = new LoadData(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Gets data by Get Method form network.
     * 
     * @param netRequestParam
     *            {@link NetRequestParam#cmd} message id
     *            {@link NetRequestParam#requestData} request data
     * 
     *            Get message id and request data of message to launch a
     *            customize task.
     * @param handler
     *            the handler for result message.
     * @return the future of the submitted task.
     */
	public Future<?> netGetRequest(NetRequestParam netRequestParam, Handler handler) {
		// Differs from netPostRequest only in the ApiAccessor's second argument: 2 here, 1 there.
		CommonNetTask commonNetTask = new CommonNetTask(netRequestParam.cmd, handler, netRequestParam.requestData,
				new ApiAccessor(ctx, 2));
		// Creates the pool lazily, and again after stop(), so requests keep working after a
		// shutdown.
		initExecutorsIfNeed();
		return loadingExecutor.submit(commonNetTask);
	}

    /**
     * Sends data by Post Method.
     * 
     * @param netRequestParam
     *            {@link NetRequestParam#cmd} message id
     *            {@link NetRequestParam#requestData} request data
     * 
     *            Get message id and request data of message to launch a
     *            customize task.
     * @param handler
     *            the handler for result message.
     */
	public void netPostRequest(NetRequestParam netRequestParam, Handler handler) {
		CommonNetTask commonNetTask = new CommonNetTask(netRequestParam.cmd, handler, netRequestParam.requestData,
				new ApiAccessor(ctx, 1));
		initExecutorsIfNeed();
		@SuppressWarnings("unused")
		Future<?> task = loadingExecutor.submit(commonNetTask);		
	}

    private void initExecutorsIfNeed() {
		// A shut-down executor rejects submit(), so it is replaced instead of reused.
		if (loadingExecutor == null || loadingExecutor.isShutdown()) {
			loadingExecutor = createExecutor();
		}
    }

    private ExecutorService createExecutor() {
		// When all workers are busy, tasks wait here, and the queue type decides which waiting
		// task a freed worker takes next.
		BlockingQueue<Runnable> taskQueue = new LIFOLinkedBlockingDeque<Runnable>();
		// Core and max are both threadPollSize (10), so the pool stays fixed and the zero
		// keep-alive has no effect.
		return new ThreadPoolExecutor(threadPollSize, threadPollSize, 0L, TimeUnit.MILLISECONDS, taskQueue,
				loadDataThreadFactory);
		}

    /**
	 * Terminates LoadData and release resource.
     */
    public void stop() {
		if (loadingExecutor != null) {
			// Interrupts running tasks; CommonNetTask checks the flag and then sends no result
			// message.
			loadingExecutor.shutdownNow();
		}
    }
}
