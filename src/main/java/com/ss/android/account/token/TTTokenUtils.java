/*
 * Registers a token header interceptor globally on the API service cache, then logs a debug line
 * recording the call.
 */
package com.ss.android.account.token;

import app.net.service.ApiServiceCache;
import app.common.CommonUtils;
import app.auth.network.TokenHeaderInterceptor;

public class TTTokenUtils {
  public static void addTokenInterceptor() {
      ApiServiceCache.addGlobalInterceptor(new TokenHeaderInterceptor());
      CommonUtils.logDebugWithTag("TTTokenUtils", "call addTokenInterceptor");
  }
}
