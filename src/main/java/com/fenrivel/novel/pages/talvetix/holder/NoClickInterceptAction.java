/*
 * Shared zero-argument callback that always answers false. bindItemClick$default uses it as the
 * click interceptor when mask bit 64 is set, so no click is held back.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoClickInterceptAction extends Lambda<Boolean> implements Function0<Boolean> {
    public static final NoClickInterceptAction INSTANCE = new NoClickInterceptAction();

    public NoClickInterceptAction() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
