/*
 * An RxJava function meant for onErrorReturn that replaces any Throwable with an empty Kotlin map;
 * one shared static instance serves every caller.
 */
package com.fenrivel.novel.feature.comic;

import io.reactivex.functions.Function;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToEmptyMapper<T, R> implements Function {

  public static final ErrorToEmptyMapper instance = new ErrorToEmptyMapper<>();

  @Override
  public Object apply(Object it) {
    Throwable error = (Throwable)it;
    Intrinsics.checkNotNullParameter(error, "it");
    MapsKt.emptyMap();
    return kotlin.collections.MapsKt.emptyMap();
  }
}
