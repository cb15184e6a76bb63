/*
 * Keeps the ReportSource behind a login prompt. The LiveData and the plain field both start as
 * UNKNOWN, and setTrigger changes only the field.
 */
package com.fenrivel.novel.feature.mine.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.block.dialog.ReportSource;

public final class TriggerLoginViewModel extends ViewModel {
    public MutableLiveData<ReportSource> triggerLiveData = new MutableLiveData<>(ReportSource.UNKNOWN);
    public ReportSource trigger = ReportSource.UNKNOWN;

    public final void setTrigger(ReportSource reportSource) {
        this.trigger = reportSource;
    }
}
