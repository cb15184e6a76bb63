/*
 * StatusMutableLiveData with the same shortcut: when setDirectlyOnMain is true, a Resource posted
 * from the main looper is set at once instead of queued. The no-argument constructor keeps
 * ordinary posting.
 */
package com.fenrivel.baselib.base.viewmodel;

import android.os.Looper;

import app.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class OptStatusMutableLiveData<T> extends StatusMutableLiveData<T> {
    public final boolean setDirectlyOnMain;

    public OptStatusMutableLiveData() {
        this(false);
    }

    public OptStatusMutableLiveData(boolean set) {
        this.setDirectlyOnMain = set;
    }

    @Override
    public void postValue(Resource<? extends T> value) {
        if (this.setDirectlyOnMain && Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }
}
