/*
 * Feed-show startup task that always installs TransactionTooLargeMonitor's hook. On API 29 and
 * later, it also starts TransactionTooLargeOpt when the transaction config's getNewOptEnable()
 * returns 1.
 */
package com.fenrivel.novel.launch.feedshow;

import android.app.Application;
import android.os.Build;

import androidx.fragment.app.TransactionTooLargeMonitor;

import app.config4.CacheSizeConfig;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.sysoptimizer.TransactionTooLargeOpt;
import com.fenrivel.baselib.sync.basetask.AbsFeedShowTask;
import com.fenrivel.novel.ssconfig.settings.ITransactionConfig;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionTooBigFixInitializer extends AbsFeedShowTask {
   @Override
   public void init2(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      TransactionTooLargeMonitor.hook(application);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         ITransactionConfig config = ServiceManager.getService(ITransactionConfig.class);
         CacheSizeConfig transactionConfig = config.getTransactionConfig();
         // A missing config falls back to a new CacheSizeConfig, so the check below never sees
         // null.
         if (transactionConfig == null) {
            transactionConfig = new CacheSizeConfig();
         }

         // Only the value 1 enables the optimization; any other value leaves just the monitor hook
         // in place.
         if (transactionConfig.getNewOptEnable() == 1) {
            TransactionTooLargeOpt.start(application);
         }
      }

   }
}
