package com.elrimex.elrimex.loadlocalimage.util;

/**
 * The background task base the picture loader's screens extend; it is the platform AsyncTask,
 * kept under this package's name.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
