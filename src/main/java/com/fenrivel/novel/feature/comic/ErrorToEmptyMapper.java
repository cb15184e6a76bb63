package com.fenrivel.novel.feature.comic;

import x.a.f0.Function;

import z.s.g_2;
import z.x.c.Intrinsics;

public final class ErrorToEmptyMapper<T, R> implements Function {

  public static final ErrorToEmptyMapper instance = new ErrorToEmptyMapper<>();

  /**
   * Every error, whatever its type, maps to the same shared value instead of propagating.
   */
  @Override
  public Object apply(Object it) {
    Throwable error = (Throwable)it;
    Intrinsics.checkNotNullParameter(error, "it");
    g_2.m();
    return z.s.o.a;
  }
}
