/*
 * Builds, on each invoke, the map from tab index to lottie files that MyTopiaSettingConfig loads
 * lazily for getIconLottieFiles.
 */
package com.fenrivel.novel.config;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tab index to its lottie files (select, un-select).
 */
public final class LottieFilesSupplier extends Lambda implements Function0 {
    public static final LottieFilesSupplier instance = new LottieFilesSupplier();

    public LottieFilesSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Each list holds the selected file first and the unselected file second. Index 2 has no
        // entry, so getIconLottieFiles(2) returns an empty map.
        return MapsKt.mapOf(new Pair[]{
                new Pair<>(0, CollectionsKt.listOf(new String[]{"library_in.json", "library_out.json"})),
                new Pair<>(1, CollectionsKt.listOf(new String[]{"discover_in.json", "discover_out.json"})),
                new Pair<>(3, CollectionsKt.listOf(new String[]{"genre_in.json", "genre_out.json"})),
                new Pair<>(4, CollectionsKt.listOf(new String[]{"me_in.json", "me_out.json"}))
        });
    }
}
