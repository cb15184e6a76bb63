/*
 * Holds a login prompt's parameters, the follow tab and source, and its ReportSource status, which
 * starts at UNKNOWN both as the initial value and in the observable loginStatus.
 */
package com.fenrivel.novel.feature.mine.follow.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.follow.tab.FollowTab;
import app.block.dialog.ReportSource;

public final class TriggerLoginViewModel extends ViewModel {
    public FollowTab loginParams;
    public String source;
    public ReportSource initialStatus=ReportSource.UNKNOWN;
    public MutableLiveData<ReportSource> loginStatus=new MutableLiveData<>(ReportSource.UNKNOWN);
}
