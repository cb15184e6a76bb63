/*
 * Ad callback passed to the rewarded-ad call. It holds the download function, while the two string
 * arguments are not stored.
 */
package com.fenrivel.novel.feature.bookdownload;

import app.ad.callback2.AdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookDownloadImpl$RewardAdTask$DownloadAfterAd implements AdCallback {
    public final Function0<Unit> $downloadFun;

    public BookDownloadImpl$RewardAdTask$DownloadAfterAd(Function0<Unit> function0, String str, String str2) {
        this.$downloadFun = function0;
    }
}
