/*
 * Contract for VIP subscription features: a privacy-operation listener, VIP page entry, billing
 * setup on a given Looper, an enabled flag and login with a Boolean result callback. Extending
 * IService lets VipSubscribeDelegator find an implementation at runtime.
 */
package com.fenrivel.novel.advert.vipsubscribeapi;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.page.PageCallback;
import app.login.state.LoginStateListener;

import com.bytedance.news.common.service.manager.IService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VipSubscribeFacade extends IService {
    void bindPrivacyOperation(LoginStateListener loginStateListener);

    void enterVipPage(Context context, String enterFrom);

    LoginStateListener getPrivacyOperation();

    void initBillingSdk(Looper looper, Context context, PageCallback pageCallback);

    boolean isEnable();

    void login(Activity activity, Function1<? super Boolean, Unit> callback);
}
