package com.belnevio.read.component.shortvideo.impl.abtest;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Whether the catalog panel may open on launch when the intent asks for it; off by default.
 */
public final class CatalogLaunchConfig {
    public static final Lazy<Boolean> enabled = LazyKt.lazyOf(false);
}
