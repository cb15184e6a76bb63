/*
 * One-argument function that appends each host it gets to the list it was given, which is the
 * caller's own list. It returns false every time, so a caller that stops on true never stops
 * early.
 */
package app.reader.core;

import app.reader.api2.ReaderFeatureHost;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReaderFeatureCollector extends Lambda<Boolean> implements Function1<ReaderFeatureHost, Boolean> {
    public final List<ReaderFeatureHost> items;

    public ReaderFeatureCollector(List<ReaderFeatureHost> items) {
        super(1);
        this.items = items;
    }

    @Override
    public Boolean invoke(ReaderFeatureHost it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.items.add(it);
        return Boolean.FALSE;
    }
}
