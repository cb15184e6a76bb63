/*
 * MutableLiveData holding Resource wrappers of T, adding no behaviour of its own.
 */
package com.fenrivel.baselib.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;

public class StatusMutableLiveData<T> extends MutableLiveData<Resource<? extends T>> {
}
