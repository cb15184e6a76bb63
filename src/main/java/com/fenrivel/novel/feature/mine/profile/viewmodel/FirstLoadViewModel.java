/*
 * Tracks the profile page's first load as a single FirstLoadData in state: the request statuses of
 * the content, works and post lists, plus whether the works and post sections show.
 * updateState$default merges a partial update into that value. Each discarded or null argument is
 * filled from the stored value or a default, and state stops changing once isFirstLoadReady
 * reports true.
 */
package com.fenrivel.novel.feature.mine.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.profile.firstload.FirstLoadData;
import app.profile.firstload.RequestStatus;

import kotlin.jvm.internal.Intrinsics;

public final class FirstLoadViewModel extends ViewModel {
    public final MutableLiveData<FirstLoadData> state = new MutableLiveData<>(new FirstLoadData(null, null, null, false, false, 31));

    /**
     * Each set bit in defaultsMask discards the matching argument: 1, 2 and 4 the three statuses, 8
     * showWorks, 16 showMyPost. Example: defaultsMask = 27 keeps only myPostStatus. Discarded values are
     * taken from the current state.
     */
    public static void updateState$default(FirstLoadViewModel viewModel, RequestStatus contentStatus, RequestStatus worksStatus, RequestStatus myPostStatus, Boolean showWorks, Boolean showMyPost, int defaultsMask) {
        RequestStatus resolvedMyPostStatus = null;
        if ((defaultsMask & 1) != 0) {
            contentStatus = null;
        }
        if ((defaultsMask & 2) != 0) {
            worksStatus = null;
        }
        if ((defaultsMask & 4) != 0) {
            myPostStatus = null;
        }
        Boolean resolvedShowWorks = null;
        if ((defaultsMask & 8) != 0) {
            showWorks = null;
        }
        if ((defaultsMask & 16) != 0) {
            showMyPost = null;
        }
        // state is no longer updated once the first load is complete
        FirstLoadData current = viewModel.state.getValue();
        // A null state counts as not ready, so the update goes ahead.
        if (!(current != null ? current.isFirstLoadReady() : false)) {
            // A null status, whether passed in or discarded by the mask, takes the stored status,
            // or UNINITIALIZED when none is stored. Example: a discarded worksStatus while state
            // holds null for works gives UNINITIALIZED.
            if (contentStatus == null) {
                FirstLoadData latest = viewModel.state.getValue();
                RequestStatus stored = latest != null ? latest.profileContentRequestStatus : null;
                contentStatus = stored == null ? RequestStatus.UNINITIALIZED : stored;
            }
            if (worksStatus == null) {
                FirstLoadData latest = viewModel.state.getValue();
                RequestStatus stored = latest != null ? latest.worksRequestStatus : null;
                worksStatus = stored == null ? RequestStatus.UNINITIALIZED : stored;
            }
            if (myPostStatus == null) {
                FirstLoadData latest = viewModel.state.getValue();
                RequestStatus stored = latest != null ? latest.myPostRequestStatus : null;
                resolvedMyPostStatus = stored == null ? RequestStatus.UNINITIALIZED : stored;
            } else {
                resolvedMyPostStatus = myPostStatus;
            }
            // The two flags fall back the same way: first to the stored flag, then to false.
            if (showWorks != null) {
                resolvedShowWorks = showWorks;
            } else {
                FirstLoadData latest = viewModel.state.getValue();
                resolvedShowWorks = latest != null ? latest.showWorks : null;
                resolvedShowWorks = resolvedShowWorks != null ? resolvedShowWorks : false;
            }
            if (showMyPost == null) {
                FirstLoadData latest = viewModel.state.getValue();
                showMyPost = latest != null ? latest.showMyPost : null;
                if (showMyPost == null) {
                    showMyPost = false;
                }
            }
            FirstLoadData firstLoadData = new FirstLoadData(contentStatus, worksStatus, resolvedMyPostStatus, resolvedShowWorks, showMyPost);
            // setValue runs only when the merged data differs by equals from the current value, so
            // a repeated identical update does not notify observers. As with any LiveData
            // setValue, this must run on the main thread.
            if (!Intrinsics.areEqual(firstLoadData, viewModel.state.getValue())) {
                viewModel.state.setValue(firstLoadData);
            }
        }
    }
}
