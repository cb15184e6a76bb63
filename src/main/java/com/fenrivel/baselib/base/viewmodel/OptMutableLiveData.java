/*
 * MutableLiveData whose postValue calls setValue when setDirectlyOnMain is true and the caller is
 * already on the main looper, so observers get the value synchronously. In every other case it
 * posts as usual.
 */
package com.fenrivel.baselib.base.viewmodel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class OptMutableLiveData<T> extends MutableLiveData<T> {
    public final boolean setDirectlyOnMain;

    public OptMutableLiveData() {
        this(false);
    }

    public OptMutableLiveData(boolean setDirectlyOnMain) {
        this.setDirectlyOnMain = setDirectlyOnMain;
    }

    @Override
    public void postValue(T t) {
        if (this.setDirectlyOnMain && Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            super.setValue(t);
        } else {
            super.postValue(t);
        }
    }
}
