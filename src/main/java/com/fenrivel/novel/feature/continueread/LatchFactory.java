/*
 * Kotlin no-argument lambda that builds a new CountDownLatch with a count of one on each call;
 * ContinueReadImpl uses the shared instance to create loadLatch lazily.
 */
package com.fenrivel.novel.feature.continueread;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LatchFactory extends Lambda implements Function0 {
    public static final LatchFactory LATCH_FACTORY = new LatchFactory();

    @Override
    public Object invoke() {
        return new CountDownLatch(1);
    }

    public LatchFactory() {
        super(0);
    }
}
