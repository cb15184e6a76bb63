/*
 * Shared, stateless predicate over hosts. It is true only when the host has a feature whose
 * shouldShowTips returns true, and a null feature gives false. Each true result is logged under
 * the ReaderModule tag with the host's class name.
 */
package app.reader.core;

import app.image.LogUtils;
import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderFeatureHost;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TipsNextFilter extends Lambda<Boolean> implements Function1<ReaderFeatureHost, Boolean> {
    public static final TipsNextFilter INSTANCE = new TipsNextFilter();

    public TipsNextFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(ReaderFeatureHost it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ReaderFeature readerFeature = it.getFeature();
        boolean showTips = false;
        if (readerFeature != null && readerFeature.shouldShowTips()) {
            showTips = true;
        }
        if (showTips) {
            LogUtils.i("ReaderModule", it.getClass().getName() + " onTipsNext return true!");
        }
        return Boolean.valueOf(showTips);
    }
}
