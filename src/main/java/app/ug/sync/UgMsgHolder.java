/*
 * Keeps one lazily created UgMsgHolder built by UgMsgFactory, requested in SYNCHRONIZED mode so
 * that concurrent first accesses create it only once.
 */
package app.ug.sync;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UgMsgHolder {

    public final static UgMsgHolder INSTANCE = null;

    public final static Lazy<UgMsgHolder> instanceLazy = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, UgMsgFactory.INSTANCE);

    public UgMsgHolder() {
    }

    public UgMsgHolder(DefaultConstructorMarker marker) {
    }
}
