/*
 * Declares how the app decides what the current user is entitled to. It covers general checks by
 * PrivilegeType, Privilege object or id, per-placement ad checks, VIP state, temporary time and
 * VIP grants, and registration of PrivilegeCallback and PrivilegeProvider listeners. Callers in
 * this code reach it through UserPrivilegeDelegator, which looks up the registered implementation
 * on every call. Through that delegator, each boolean check returns false when no implementation
 * is registered, so a missing service looks the same as a denied privilege. Likewise, the
 * object-returning methods give null.
 */
package com.fenrivel.novel.advert.userprivilegeapi;

import android.content.Context;

import app.page.PageMarker;
import app.vip.privilege.Privilege;
import app.vip.privilege.PrivilegeCallback;
import app.vip.privilege.PrivilegeProvider;
import app.vip.privilege.PrivilegeType;
import app.vip.privilege.TimePrivilege;
import app.vip.privilege.VipPrivilege;

import com.bytedance.news.common.service.manager.IService;
import com.fenrivel.novel.rpc.model.GetUserVipInfoResponse;
import com.fenrivel.novel.rpc.model.UserProfile;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 用户权限接口，用于权限判定
 */
public interface IUserPrivilegeFacade extends IService {

    /**
     * 初始化
     */
    void init(Context context, PageMarker pageMarker);

    /**
     * Takes no input. Through the delegator it is skipped without error when no implementation is
     * registered.
     */
    void updateUserProfile();

    /**
     * 注册权限监听器
     */
    void registerPrivilegeListener(PrivilegeCallback callback);

    /**
     * 反注册权限监听器
     */
    void unRegisterPrivilegeListener(PrivilegeCallback callback);

    /**
     * Overloads the no-argument updatePrivilege declared further down. The delegator passes the
     * profile through unchanged, null included.
     */
    void updatePrivilege(UserProfile userProfilePro);

    /**
     * 注册权限初始化监听器
     */
    void registerPrivilegeInitListener(PrivilegeProvider listener);

    /**
     * 获取权限
     */
    Privilege getPrivilege(String privilegeId);

    /**
     * 是否拥有该权限
     *
     * @param privilegeType 权限类型。详见{@link PrivilegeType}
     */
    boolean hasPrivilege(PrivilegeType privilegeType);

    /**
     * 是否拥有指定权限
     */
    boolean hasPrivilege(Privilege privilege);

    /**
     * 是否拥有指定权限
     *
     * @param privilegeId 权限ID
     */
    boolean hasPrivilege(String privilegeId);

    /**
     * 返回阅读器章节内权限。
     *
     * @return true(有权限) / false(无权限)
     */
    boolean hasInsideChapterPrivilege();

    /**
     * 是否有阅读器阅读-章节间广告权限
     */
    boolean hasAdBetweenChapterPrivilege();

    /**
     * 是否有阅读器阅读-章节内广告权限
     */
    boolean hasAdChapterInternalPrivilege();

    /**
     * 是否有阅读器阅读-章节结束激励广告权限
     */
    boolean hasRewardAdChapterEndPrivilege();

    /**
     * 是否有阅读器阅读-锁章广告权限
     */
    boolean hasChapterLockAdPrivilege();

    /**
     * 是否有阅读器阅读-底部bannerad广告权限
     */
    boolean hasReaderBottomBannerAdPrivilege();

    /**
     * 是否有阅读器阅读-下载相关广告权限
     */
    boolean hasDownloadAdPrivilege();

    /**
     * 是否有开屏广告权限
     */
    boolean hasSplashAdPrivilege();

    /**
     * 是否有阅读器阅读-退出阅读页面广告权限
     */
    boolean hasReaderExitAdPrivilege();

    /**
     * 是否有阅读器LtOpt免广告权限
     */
    boolean hasLtOptReaderAdFreePrivilege();

    /**
     * 是否有书架页面BannerAd权限
     */
    boolean hasBookShelfBannerAdPrivilege();


    /**
     * 是否有看书记录页面BannerAd权限
     */
    boolean hasBookHistoryBannerAdPrivilege();

    /**
     * 是否拥有Vip权限
     *
     * @return true (有权限) / false (无权限)
     */
    boolean hasVipPrivilege();

    /**
     * 获取Vip权限
     */
    VipPrivilege getVipPrivilege();

    /**
     * 是否有权限
     *
     * @return true (有权限) / false (无权限)
     */
    boolean hasPrivilege();

    /**
     * 更新用户privilege
     */
    void updatePrivilege();


    /**
     * 添加一个临时权限
     */
    void addTemporaryTimePrivilege(TimePrivilege timePrivilege, boolean notifyListener);

    /**
     * 添加一个临时vip权限
     */
    void addTemporaryVipPrivilege(VipPrivilege vipPrivilege);

    /**
     * 获取用户所有Privilege
     */
    Map<String, Privilege> getAllPrivilege();

    /**
     * 更新Vip权限
     */
    Observable<GetUserVipInfoResponse> updateVipPrivilege();

}
