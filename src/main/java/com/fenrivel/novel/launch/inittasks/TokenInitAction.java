/*
 * A Kotlin zero-argument lambda, hence super(0), that sets up the token manager for the given
 * application. invoke builds a list of eight API hosts, turns on token signing, sets an update
 * interval of 600000 ms (ten minutes), and calls TTTokenManager.initialize. TTAccountInitializer
 * either calls it directly or wraps it as an idle task.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.ss.android.token.TTTokenConfig;
import com.ss.android.token.TTTokenManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class TokenInitAction extends Lambda implements Function0 {
   public final Application application;

   @Override
   public Object invoke() {
      List hostList = CollectionsKt.listOf(new String[]{"books.example", "sdk-api.example", "global-api.example", "stories.example",
              "test-books.example", "growth-east.example", "growth-west.example", "staging.example"});
      TTTokenConfig config = (new TTTokenConfig()).addHostList(hostList).setTokenSign(true).setUpdateInterval(600000L);
      TTTokenManager.initialize(this.application, config);
      // Unit is returned to satisfy Function0, so callers get no result.
      return Unit.INSTANCE;
   }

   public TokenInitAction(Application application) {
      super(0);
      this.application = application;
   }
}
