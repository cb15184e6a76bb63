/*
 * Holds the Application and the base Context handed over during launch. Each setter rejects null.
 * Each getter throws an uninitialized-property exception if it is read before its setter has run.
 */
package com.fenrivel.novel.launch;

import android.app.Application;
import android.content.Context;

import com.fenrivel.baselib.sync.IAppContext;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextImpl implements IAppContext{
  private Application mApplication;
  private Context mBase;

  @Override
  public Application getApplication() {
    Application mApplication = this.mApplication;
    if (mApplication == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mApplication");
        // Never reached, because the call above always throws. It only lets the method end without
        // a return value.
        throw null;
    }

    return mApplication;
  }

  @Override
  public void setApplication(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    this.mApplication = application;
  }

  @Override
  public Context getBaseContext() {
    Context mBase = this.mBase;
    if (mBase == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBase");
        throw null;
    }

    return mBase;
  }

  @Override
  public void setBaseContext(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.mBase = context;
  }
}
