package com.elrimex.elrimex.kotlin.extendfun;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class MutableLiveDataFunKt {
	/**
	 * Sets the current value again so that observers are notified.
	 */
	public static final <T> void update(@NotNull MutableLiveData<T> liveData) {
		// LiveData notifies observers even when the value is unchanged. Like any setValue call,
		// this must run on the main thread.
		liveData.setValue(liveData.getValue());
	}
}
