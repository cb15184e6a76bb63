/*
 * Forwards every IUserPrivilegeFacade call to the implementation that ResourceUtils.getService
 * returns for the IUserPrivilegeFacade class, so callers need only the shared INSTANCE. Each
 * method repeats the lookup with no caching, so a service registered later is used from the next
 * call on. When the lookup returns null, void methods return without acting, boolean checks return
 * false, and object-returning methods return null. Callers that use a result must handle null as
 * well as a denied privilege.
 */
package com.fenrivel.novel.advert.userprivilegeapi;

import android.content.Context;

import app.gecko.resource.ResourceUtils;
import app.page.PageMarker;
import app.vip.privilege.Privilege;
import app.vip.privilege.PrivilegeCallback;
import app.vip.privilege.PrivilegeProvider;
import app.vip.privilege.PrivilegeType;
import app.vip.privilege.TimePrivilege;
import app.vip.privilege.VipPrivilege;

import com.fenrivel.novel.rpc.model.GetUserVipInfoResponse;
import com.fenrivel.novel.rpc.model.UserProfile;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.jvm.internal.Reflection;

/**
 * 将调用转发给IUserPrivilegeFacade服务的实现
 */
public final class UserPrivilegeDelegator implements IUserPrivilegeFacade {

    /**
     * Single shared instance; because the constructor is private, every caller goes through this
     * field.
     */
    public static final UserPrivilegeDelegator INSTANCE = new UserPrivilegeDelegator();

    /**
     * Holds no state of its own, so one instance serves everyone and each method reads the service
     * fresh.
     */
    private UserPrivilegeDelegator() {
    }

    @Override
    public void init(Context context, PageMarker pageMarker) {
        // getOrCreateKotlinClass turns the Java class into the Kotlin class key that getService
        // expects. The cast throws ClassCastException if the object registered there does not
        // implement IUserPrivilegeFacade.
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            // With no service, initialisation is skipped without error, and nothing records that
            // it was requested.
            api.init(context, pageMarker);
        }
    }

    @Override
    public void updateUserProfile() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            api.updateUserProfile();
        }
    }

    @Override
    public void registerPrivilegeListener(PrivilegeCallback listener) {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            // The listener is not remembered here. One registered while no service exists is never
            // handed to a service that appears later.
            api.registerPrivilegeListener(listener);
        }
    }

    @Override
    public void unRegisterPrivilegeListener(PrivilegeCallback listener) {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            // Unregistering reaches only the service found at this moment, because the delegator
            // keeps no listener list of its own.
            api.unRegisterPrivilegeListener(listener);
        }
    }

    @Override
    public void updatePrivilege(UserProfile userProfile) {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            api.updatePrivilege(userProfile);
        }
    }

    @Override
    public void registerPrivilegeInitListener(PrivilegeProvider listener) {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            // As with registerPrivilegeListener, the provider is lost if no service is registered
            // right now.
            api.registerPrivilegeInitListener(listener);
        }
    }

    @Override
    public Privilege getPrivilege(String privilegeId) {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.getPrivilege(privilegeId);
        }
        // Null here means no service was found, so callers that dereference the result must check
        // for it.
        return null;
    }

    @Override
    public boolean hasPrivilege(PrivilegeType privilegeType) {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasPrivilege(privilegeType);
        }
        // All three hasPrivilege overloads fall back to false, so a missing service reads exactly
        // like a denied privilege.
        return false;
    }

    @Override
    public boolean hasPrivilege(Privilege privilege) {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasPrivilege(privilege);
        }
        return false;
    }

    @Override
    public boolean hasPrivilege(String privilegeId) {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            // The id goes to the service as given, null or unknown included; this method checks
            // nothing itself.
            return api.hasPrivilege(privilegeId);
        }
        return false;
    }

    @Override
    public boolean hasInsideChapterPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasInsideChapterPrivilege();
        }
        // The per-placement ad checks from here down follow one pattern: they return the service's
        // answer, or false when no service exists.
        return false;
    }

    @Override
    public boolean hasAdBetweenChapterPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasAdBetweenChapterPrivilege();
        }
        return false;
    }

    @Override
    public boolean hasAdChapterInternalPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasAdChapterInternalPrivilege();
        }
        return false;
    }

    @Override
    public boolean hasRewardAdChapterEndPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasRewardAdChapterEndPrivilege();
        }
        return false;
    }

    @Override
    public boolean hasChapterLockAdPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasChapterLockAdPrivilege();
        }
        return false;
    }

    @Override
    public boolean hasReaderBottomBannerAdPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasReaderBottomBannerAdPrivilege();
        }
        return false;
    }

    @Override
    public boolean hasDownloadAdPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasDownloadAdPrivilege();
        }
        return false;
    }

    @Override
    public boolean hasSplashAdPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasSplashAdPrivilege();
        }
        return false;
    }

    @Override
    public boolean hasReaderExitAdPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasReaderExitAdPrivilege();
        }
        return false;
    }

    @Override
    public boolean hasLtOptReaderAdFreePrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasLtOptReaderAdFreePrivilege();
        }
        // Same fallback as the checks above.
        return false;
    }

    @Override
    public boolean hasBookShelfBannerAdPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasBookShelfBannerAdPrivilege();
        }
        return false;
    }

    @Override
    public boolean hasBookHistoryBannerAdPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasBookHistoryBannerAdPrivilege();
        }
        return false;
    }

    @Override
    public boolean hasVipPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasVipPrivilege();
        }
        // Without a service, the caller gets false here while getVipPrivilege below gets null.
        return false;
    }

    @Override
    public VipPrivilege getVipPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.getVipPrivilege();
        }
        // Returns null, not an empty VipPrivilege, when no service exists.
        return null;
    }

    @Override
    public boolean hasPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.hasPrivilege();
        }
        // The no-argument hasPrivilege also falls back to false.
        return false;
    }

    @Override
    public void updatePrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            // Returns nothing, so the caller cannot detect that the refresh was skipped.
            api.updatePrivilege();
        }
    }

    @Override
    public void addTemporaryTimePrivilege(TimePrivilege privilege, boolean notifyListener) {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            // notifyListener is passed through as given. When no service exists, the temporary
            // privilege is discarded and nothing is stored for later.
            api.addTemporaryTimePrivilege(privilege, notifyListener);
        }
    }

    @Override
    public void addTemporaryVipPrivilege(VipPrivilege privilege) {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            // A temporary VIP grant made without a service is dropped the same way.
            api.addTemporaryVipPrivilege(privilege);
        }
    }

    @Override
    public Map<String, Privilege> getAllPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.getAllPrivilege();
        }
        // Returns null rather than an empty map, so iterating the result without a check throws
        // NullPointerException when no service is registered.
        return null;
    }

    @Override
    public Observable<GetUserVipInfoResponse> updateVipPrivilege() {
        IUserPrivilegeFacade api = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (api != null) {
            return api.updateVipPrivilege();
        }
        // Returns null rather than an Observable when no service exists, so a caller that
        // subscribes without a null check gets a NullPointerException.
        return null;
    }
}
