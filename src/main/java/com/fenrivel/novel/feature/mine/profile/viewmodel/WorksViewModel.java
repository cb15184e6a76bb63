/*
 * Holds the profile's works result as one status LiveData of GetCommonPlanResponse, which
 * observers share.
 */
package com.fenrivel.novel.feature.mine.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

public final class WorksViewModel extends ViewModel {
    public final StatusMutableLiveData<GetCommonPlanResponse> worksLiveData = new StatusMutableLiveData<>();
}
