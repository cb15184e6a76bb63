/*
 * FallbackObserver labelled JatoInitializer-vmShrink whose onEmpty calls JatoXL.shrinkVM;
 * JatoInitializer schedules it with a delay.
 */
package com.fenrivel.novel.launch.inittasks;

import com.bytedance.common.jato.JatoXL;

import app.rx.main.FallbackObserver;

public final class VmShrinkTask extends FallbackObserver<String> {
    public VmShrinkTask() {
        super("JatoInitializer-vmShrink");
    }

    @Override
    public void onEmpty() {
        JatoXL.shrinkVM();
    }
}
