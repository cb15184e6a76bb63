package app.reader.core;

import app.reader.api2.ReaderFeatureHost;

import java.util.List;

import z.x.b.Function1;
import z.x.c.Intrinsics;
import z.x.c.Lambda;

public final class ReaderFeatureCollector extends Lambda implements Function1<ReaderFeatureHost, Boolean> {
    public final List<ReaderFeatureHost> items;

    public ReaderFeatureCollector(List<ReaderFeatureHost> items) {
        super(1);
        this.items = items;
    }

    @Override
    public Boolean invoke(ReaderFeatureHost it) {
        Intrinsics.g(it, "it");
        this.items.add(it);
        return Boolean.FALSE;
    }
}
