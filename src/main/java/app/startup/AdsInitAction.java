/*
 * Kotlin one-argument function object that ads initialization runs through: invoking it ignores
 * the Application passed in and initializes ads with the BaseApplication singleton instead.
 */
package app.startup;

import android.app.Application;

import app.startup.init.AdsInitHelper;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdsInitAction extends Lambda<Unit> implements Function1<Application, Unit> {
    public static final AdsInitAction INSTANCE = new AdsInitAction();

    public AdsInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(Application it) {
        AdsInitHelper.initAds(BaseApplication.getInstance());
        return Unit.INSTANCE;
    }
}
