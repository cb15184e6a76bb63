/*
 * A singleton ISparkInitHelper that passes init on to an implementation. The static initializer
 * looks that implementation up once through ResourceUtils.getService. checkNotNull throws when the
 * lookup returns null, so loading this class fails if no service is registered.
 */
package com.fenrivel.novel.hybrid.spark.i;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.gecko.resource.ResourceUtils;

public final class SparkInitDelegator implements ISparkInitHelper {

  public static final SparkInitDelegator INSTANCE;
  private static final ISparkInitHelper delegate;

  private SparkInitDelegator() {
  }

  @Override
  public void init(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    delegate.init(application);
  }

  static {
    INSTANCE = new SparkInitDelegator();
    ISparkInitHelper service = (ISparkInitHelper) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISparkInitHelper.class));
    Intrinsics.checkNotNull(service);
    delegate = service;
  }
}
