/*
 * Gives callers one fixed entry point, the INSTANCE singleton, for VIP subscription features whose
 * real implementation lives elsewhere. Every method asks ResourceUtils.getService for a
 * VipSubscribeFacade at the moment of the call, keeps no reference to it, and forwards the
 * arguments unchanged. When no implementation is registered the calls fall back quietly: void
 * methods do nothing, getPrivacyOperation gives null and isEnable gives false. Parameters are
 * null-checked before the lookup, so a null argument fails even when no implementation exists.
 */
package com.fenrivel.novel.advert.vipsubscribeapi;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.page.PageCallback;
import app.login.state.LoginStateListener;
import app.gecko.resource.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VipSubscribeDelegator implements VipSubscribeFacade {

    /**
     * The private constructor makes this the only instance, so all callers share it.
     */
    public static final VipSubscribeDelegator INSTANCE = new VipSubscribeDelegator();

    private VipSubscribeDelegator() {
    }

    @Override // com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeFacade
    public void bindPrivacyOperation(LoginStateListener loginStateListener) {
        // If this check fails, the failure message names "privacyOperation", not the Java
        // parameter name.
        Intrinsics.checkNotNullParameter(loginStateListener, "privacyOperation");
        VipSubscribeFacade vipSubscribeFacade = (VipSubscribeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(VipSubscribeFacade.class));
        if (vipSubscribeFacade != null) {
            vipSubscribeFacade.bindPrivacyOperation(loginStateListener);
        }
    }

    @Override // com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeFacade
    public void enterVipPage(Context context, String enterFrom) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        VipSubscribeFacade vipSubscribeFacade = (VipSubscribeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(VipSubscribeFacade.class));
        if (vipSubscribeFacade != null) {
            vipSubscribeFacade.enterVipPage(context, enterFrom);
        }
    }

    @Override // com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeFacade
    public LoginStateListener getPrivacyOperation() {
        VipSubscribeFacade vipSubscribeFacade = (VipSubscribeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(VipSubscribeFacade.class));
        if (vipSubscribeFacade != null) {
            return vipSubscribeFacade.getPrivacyOperation();
        }
        // With no implementation registered, callers get null and must cope with having no
        // listener.
        return null;
    }

    @Override // com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeFacade
    public void initBillingSdk(Looper looper, Context context, PageCallback pageCallback) {
        Intrinsics.checkNotNullParameter(looper, "looper");
        Intrinsics.checkNotNullParameter(context, "context");
        // A null callback is reported under the name "loginProxy" in the failure message.
        Intrinsics.checkNotNullParameter(pageCallback, "loginProxy");
        VipSubscribeFacade vipSubscribeFacade = (VipSubscribeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(VipSubscribeFacade.class));
        if (vipSubscribeFacade != null) {
            vipSubscribeFacade.initBillingSdk(looper, context, pageCallback);
        }
    }

    @Override // com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeFacade
    public boolean isEnable() {
        VipSubscribeFacade vipSubscribeFacade = (VipSubscribeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(VipSubscribeFacade.class));
        if (vipSubscribeFacade != null) {
            return vipSubscribeFacade.isEnable();
        }
        // Without an implementation the feature reads as disabled.
        return false;
    }

    @Override // com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeFacade
    public void login(Activity activity, Function1<? super Boolean, Unit> callback) {
        // Only the activity is checked, and its failure message names it "context". The callback
        // may be null and is passed through as it is. With no implementation the callback is never
        // invoked.
        Intrinsics.checkNotNullParameter(activity, "context");
        VipSubscribeFacade vipSubscribeFacade = (VipSubscribeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(VipSubscribeFacade.class));
        if (vipSubscribeFacade != null) {
            vipSubscribeFacade.login(activity, callback);
        }
    }
}
