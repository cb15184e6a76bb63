/*
 * Shared zero-argument callback that always answers false. bindItemClick$default uses it as the
 * long-click interceptor when mask bit 128 is set, so no long press is held back.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoLongClickInterceptAction extends Lambda<Boolean> implements Function0<Boolean> {
    public static final NoLongClickInterceptAction INSTANCE = new NoLongClickInterceptAction();

    public NoLongClickInterceptAction() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
