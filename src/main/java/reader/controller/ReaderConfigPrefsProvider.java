/*
 * Zero-argument function that returns the app's private shared preferences named
 * reader_lib_config_cache each time it is invoked; BookTypeHelper wraps it in a lazy.
 */
package reader.controller;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.internal.Lambda;

public final class ReaderConfigPrefsProvider extends Lambda implements kotlin.jvm.functions.Function0 {

  public static final ReaderConfigPrefsProvider instance = new ReaderConfigPrefsProvider();

  public ReaderConfigPrefsProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return BaseApplication.getAppContext()
        .getSharedPreferences("reader_lib_config_cache", 0);
  }
}
