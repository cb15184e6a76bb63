/*
 * Runnable that starts a business task named "Ads", which runs AdsInitAction; whether that task is
 * delayed is decided by AdsInitHelper at the moment run() is called.
 */
package app.startup;

import com.fenrivel.baselib.sync.basetask.AbsBusinessTask$Companion$newInstance$1;

import app.startup.init.AdsInitHelper;

public final class AdsInitTask implements Runnable {
    public static final AdsInitTask INSTANCE = new AdsInitTask();

    @Override
    public final void run() {
        boolean shouldDelay = AdsInitHelper.isInitDelayNeeded();
        new AbsBusinessTask$Companion$newInstance$1("Ads", AdsInitAction.INSTANCE, shouldDelay).start();
    }
}
