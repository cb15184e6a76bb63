/*
 * Lazy initializer that hands the PlayerControllerDelegate singleton to
 * LordeRexActivity.presenterLazy; its one shared INSTANCE is passed to lazyUnsafe, and
 * getPresenter casts the result to PlayerController.
 */
package com.belnevio.read.component.shortvideo.impl;

import lorderex.delegate.service.PlayerControllerDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LordeRexActivity$presenterLazy$1 extends Lambda implements Function0 {
    public static final LordeRexActivity$presenterLazy$1 INSTANCE = new LordeRexActivity$presenterLazy$1();

    public LordeRexActivity$presenterLazy$1() {
        super(0);
    }

    @Override
    public Object invoke() {
        return PlayerControllerDelegate.INSTANCE;
    }
}
