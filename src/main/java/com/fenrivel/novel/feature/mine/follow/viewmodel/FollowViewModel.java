/*
 * Holds the state shared by one user's following and follower list screens: LiveData for each
 * list's relation data, the two totals, follow and unfollow results and relation-change notices,
 * plus the ids and subscriptions in use. The count setters compare the new value with the current
 * one and push only when it differs, so count observers are not woken for an unchanged total.
 * Relation changes go out through postRelationUpdate, which uses postValue and so may be called
 * off the main thread.
 */
package com.fenrivel.novel.feature.mine.follow.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.account.AccountManager2;
import app.follow.model.UserRelationInfo;
import app.follow.tab.FollowTab;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.rpc.model.RelationData;

import kotlin.Pair;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class FollowViewModel extends ViewModel {

    //关注页、粉丝页的关系数据
    public final StatusMutableLiveData<RelationData> followingData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<RelationData> followerData = new StatusMutableLiveData<>();

    // 关注数
    public final MutableLiveData<Long> followingCount=new MutableLiveData<>();

    //用户关注/取消关注刷新
    public final StatusMutableLiveData<RelationData> followResult = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<RelationData> unfollowResult = new StatusMutableLiveData<>();

    //    粉丝总数
    public final MutableLiveData<Long> followerCount=new MutableLiveData<>();

    //关系变更通知
    public final MutableLiveData<Pair<FollowTab, UserRelationInfo>> relationUpdate = new MutableLiveData<>();
    public String targetUserId = "";   // 目标用户userId
    public String currentUserId = ""; // 当前屏幕用户的userId
    public Disposable loadDisposable;
    public Disposable requestDisposable;
    public boolean needRefresh;

    /**
     * True when the screen belongs to the logged-in account, decided by string equality of the
     * account's id with currentUserId; areEqual also counts two nulls as equal.
     */
    public final boolean isCurrentUser() {
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        return Intrinsics.areEqual(AccountManager2.getInstance().getUserIdString(), currentUserId);
    }

    /**
     * Skips setValue for an equal value, null included, so posting 12 after 12 notifies no
     * observer; setValue must be called on the main thread.
     */
    public final void setFollowerCount(Long count) {
        if (!Intrinsics.areEqual(followerCount.getValue(), count)) {
            followerCount.setValue(count);
        }

    }

    /** setFollowingCount under the name the follow lists call it by. */
    public final void updateFollowingCount(Long count) {
        setFollowingCount(count);
    }

    /**
     * Same equality guard as setFollowerCount, applied to the following total.
     */
    public final void setFollowingCount(Long count) {
        if (!Intrinsics.areEqual(followingCount.getValue(), count)) {
            followingCount.setValue(count);
        }
    }

    /**
     * Only newData is null-checked, so tab may be null inside the Pair; with postValue, several
     * posts made before delivery reach observers as just the last one.
     */
    public final void postRelationUpdate(FollowTab tab, UserRelationInfo newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        relationUpdate.postValue(new Pair<>(tab, newData));
    }

}
