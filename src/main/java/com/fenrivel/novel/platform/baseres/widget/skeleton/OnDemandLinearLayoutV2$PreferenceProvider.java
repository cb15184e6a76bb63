/*
 * Supplies, through the Kotlin Function0 lambda, the SharedPreferences that OnDemandLinearLayoutV2
 * uses to store its layout config, opened from the captured context under one fixed name.
 */
package com.fenrivel.novel.platform.baseres.widget.skeleton;

import android.content.Context;

import app.util2.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnDemandLinearLayoutV2$PreferenceProvider extends Lambda implements Function0 {
    public final Context context;

    public OnDemandLinearLayoutV2$PreferenceProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return AppUtils.getPrivatePrefs(this.context, "sp_OnDemandLinearLayoutV2");
    }
}
