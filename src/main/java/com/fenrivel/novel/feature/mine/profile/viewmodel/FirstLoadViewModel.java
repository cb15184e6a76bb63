package com.fenrivel.novel.feature.mine.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.profile.firstload.FirstLoadData;
import app.profile.firstload.RequestStatus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks whether the profile's first load is done across the content, works and post requests.
 */
public final class FirstLoadViewModel extends ViewModel {
    public final MutableLiveData<FirstLoadData> state = new MutableLiveData<>(new FirstLoadData(null, null, null, false, false, 31));

    /**
     * Each set bit in i discards the matching argument: 1, 2 and 4 the three statuses, 8
     * showWorks, 16 showMyPost. Example: i = 27 keeps only requestStatus3. Discarded values are
     * taken from the current state.
     */
    public static void updateState$default(FirstLoadViewModel firstLoadViewModel, RequestStatus requestStatus, RequestStatus requestStatus2, RequestStatus requestStatus3, Boolean bool, Boolean bool2, int i) {
        RequestStatus requestStatus4 = null;
        if ((i & 1) != 0) {
            requestStatus = null;
        }
        if ((i & 2) != 0) {
            requestStatus2 = null;
        }
        if ((i & 4) != 0) {
            requestStatus3 = null;
        }
        Boolean bool3 = null;
        if ((i & 8) != 0) {
            bool = null;
        }
        if ((i & 16) != 0) {
            bool2 = null;
        }
        // state is no longer updated once the first load is complete
        FirstLoadData value = firstLoadViewModel.state.getValue();
        // Once isFirstLoadReady is true, every later call does nothing.
        if (!(value != null ? value.isFirstLoadReady() : false)) {
            if (requestStatus == null) {
                FirstLoadData value2 = firstLoadViewModel.state.getValue();
                RequestStatus requestStatus5 = value2 != null ? value2.profileContentRequestStatus : null;
                // A status missing from both the call and the state becomes UNINITIALIZED. A
                // missing flag becomes false.
                requestStatus = requestStatus5 == null ? RequestStatus.UNINITIALIZED : requestStatus5;
            }
            if (requestStatus2 == null) {
                FirstLoadData value3 = firstLoadViewModel.state.getValue();
                RequestStatus requestStatus6 = value3 != null ? value3.worksRequestStatus : null;
                requestStatus2 = requestStatus6 == null ? RequestStatus.UNINITIALIZED : requestStatus6;
            }
            if (requestStatus3 == null) {
                FirstLoadData value4 = firstLoadViewModel.state.getValue();
                RequestStatus requestStatus7 = value4 != null ? value4.myPostRequestStatus : null;
                requestStatus4 = requestStatus7 == null ? RequestStatus.UNINITIALIZED : requestStatus7;
            } else {
                requestStatus4 = requestStatus3;
            }
            if (bool != null) {
                bool3 = bool;
            } else {
                FirstLoadData value5 = firstLoadViewModel.state.getValue();
                bool3 = value5 != null ? value5.showWorks : null;
                bool3 = bool3 != null ? bool3 : false;
            }
            if (bool2 == null) {
                FirstLoadData value6 = firstLoadViewModel.state.getValue();
                bool2 = value6 != null ? value6.showMyPost : null;
                if (bool2 == null) {
                    bool2 = false;
                }
            }
            FirstLoadData firstLoadData = new FirstLoadData(requestStatus, requestStatus2, requestStatus4, bool3, bool2);
            // Setting only a changed value avoids waking observers for nothing. setValue must run
            // on the main thread.
            if (!Intrinsics.areEqual(firstLoadData, firstLoadViewModel.state.getValue())) {
                firstLoadViewModel.state.setValue(firstLoadData);
            }
        }
    }
}
