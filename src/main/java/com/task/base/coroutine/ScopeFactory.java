package com.task.base.coroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Makes the coroutine scopes that pages run their work in.
 */
public final class ScopeFactory {

    private ScopeFactory() {
    }

    /**
     * A scope of its own on the main thread, whose children fail independently of each other.
     */
    public static CoroutineScope createRootScope() {
        return CoroutineScopeKt.MainScope();
    }
}
