/*
 * Loads a user's home page data and answers questions about it. loadHomePage$default sends
 * getUserHomePage on an IO thread, keeps the subscription in homePageDisposable, and passes the
 * result to HomePageConsumer or HomePageErrorConsumer on the main thread. The boolean getters read
 * whatever homePageLiveData holds last. postHomePage lets other code supply data directly, and
 * onCleared disposes any request still running.
 */
package com.fenrivel.novel.feature.mine.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import app.account.AccountManager2;
import app.player.callback.AppUtils;
import app.resource.Resource;
import app.share.util.ShareUtils;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.rpc.model.GetUserHomePageData;
import com.fenrivel.novel.rpc.model.GetUserHomePageRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import mypost.viewmodel.HomePageConsumer;
import mypost.viewmodel.HomePageErrorConsumer;

public final class ProfileContentViewModel extends ViewModel {
    public Disposable homePageDisposable;
    public final String tag = "ProfileContentViewModel";
    public String encryptedUserId = "";
    public String currentUserId = "";
    public final StatusMutableLiveData<GetUserHomePageData> homePageLiveData = new StatusMutableLiveData<>();

    /**
     * Bit 1 of defaultsMask uses the stored encryptedUserId instead of userId. Bit 2 forces silent to false. Nothing
     * is sent while an earlier request is still running.
     */
    public static void loadHomePage$default(ProfileContentViewModel viewModel, String userId, boolean silent, int defaultsMask) {
        String queryUserId = (defaultsMask & 1) != 0 ? viewModel.encryptedUserId : userId;
        if ((defaultsMask & 2) != 0) {
            silent = false;
        }
        if (ShareUtils.isDisposedOrNull(viewModel.homePageDisposable)) {
            GetUserHomePageRequest request = new GetUserHomePageRequest();
            request.queryEncryptedUserId = queryUserId;
            // Storing the subscription is what the isDisposedOrNull check above and the dispose in
            // onCleared depend on.
            viewModel.homePageDisposable = AppUtils.getHomePageApi().getUserHomePage(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomePageConsumer(viewModel, silent), new HomePageErrorConsumer(silent, viewModel));
        }
    }

    /**
     * Reads the data whatever the resource status is. No value or no data gives false, and the
     * same holds for the two block getters below.
     */
    public final boolean isSignedAuthor() {
        Resource value = this.homePageLiveData.getValue();
        if (value != null) {
            GetUserHomePageData getUserHomePageData = (GetUserHomePageData) value.data;
            if (getUserHomePageData != null && getUserHomePageData.isSignedAuthor) {
                return true;
            }
        }
        return false;
    }

    public final boolean isBlockedByOthers() {
        Resource value = this.homePageLiveData.getValue();
        if (value != null) {
            GetUserHomePageData getUserHomePageData = (GetUserHomePageData) value.data;
            if (getUserHomePageData != null) {
                return getUserHomePageData.blockedByOthers;
            }
        }
        return false;
    }

    public final boolean isBlockingOthers() {
        Resource value = this.homePageLiveData.getValue();
        if (value != null) {
            GetUserHomePageData getUserHomePageData = (GetUserHomePageData) value.data;
            if (getUserHomePageData != null) {
                return getUserHomePageData.blockOthers;
            }
        }
        return false;
    }

    /**
     * Compares the account's user id string with currentUserId, not with encryptedUserId; areEqual
     * treats two nulls as equal.
     */
    public final boolean isCurrentUser() {
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        return Intrinsics.areEqual(AccountManager2.getInstance().getUserIdString(), this.currentUserId);
    }

    /**
     * Because it uses postValue, this can be called off the main thread. A null argument is
     * ignored and the previous value stays in place.
     */
    public final void postHomePage(GetUserHomePageData getUserHomePageData) {
        if (getUserHomePageData != null) {
            this.homePageLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, getUserHomePageData, null, null));
        }
    }

    /** The names the profile page's menu reads these by. */
    public final boolean isAuthor() {
        return isSignedAuthor();
    }

    public final boolean isHost() {
        return isCurrentUser();
    }

    /**
     * Maps to the blockOthers flag through isBlockingOthers, not to blockedByOthers.
     */
    public final boolean isBlocked() {
        return isBlockingOthers();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels a home page request that is still in flight, so its consumers do not run after
        // the view model is cleared.
        if (this.homePageDisposable != null) {
            this.homePageDisposable.dispose();
        }
    }
}
