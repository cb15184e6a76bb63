/*
 * Configures the rating-dialog SDK singletons. PraiseSdk's holder instance receives the
 * application, and PraiseDialog's holder instance receives the app's HTTP client, app config,
 * dialog config and executor implementations. The dialog's logger field is set to null explicitly.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import kotlin.jvm.internal.Intrinsics;
import app.praise2.PraiseDialogAppConfigImpl;
import app.praise2.PraiseDialogConfigImpl;
import app.praise2.PraiseExecutor;
import app.praise2.PraiseHttpClient;
import lib.sdk.rating.dialog.PraiseDialog;
import lib.sdk.rating.dialog.PraiseSdk;

public final class PraiseDialogInitializer extends AbsInitTask {
    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        PraiseSdk.Holder.INSTANCE.application = application;
        PraiseDialog manager = PraiseDialog.Holder.INSTANCE;
        manager.httpClient = new PraiseHttpClient();
        manager.appConfig = new PraiseDialogAppConfigImpl();
        manager.logger = null;
        manager.config = new PraiseDialogConfigImpl();
        manager.executor = PraiseExecutor.INSTANCE;
    }
}
