package com.fenrivel.novel.hybrid.gecko;

import android.content.Context;

/**
 * The network the hybrid kit's offline-package settings download through, bound to the app's
 * context.
 */
public final class GeckoNetImplMelveRen {
    public final Context context;

    public GeckoNetImplMelveRen(Context context) {
        this.context = context;
    }
}
