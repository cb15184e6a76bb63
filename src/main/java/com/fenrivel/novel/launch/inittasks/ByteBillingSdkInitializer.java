/*
 * Initializes the VIP-subscribe billing SDK at startup. Any failure is logged, not thrown.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.os.Looper;

import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.gecko.resource.ResourceUtils;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator;
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeFacade;

import kotlin.jvm.internal.Reflection;

public final class ByteBillingSdkInitializer extends AbsInitTask {
   @Override
   public void init2(Application application) {
      // Catching Throwable keeps a billing failure, including an Error, from propagating out of
      // init2 into the startup sequence.
      try {
         this.initSdk(application);
      } catch (Throwable e) {
         LogUtils2.errorLogThrowable("ByteBillingSdkInitializer", "ByteBillingSdkInitializer.doInitialize: 41 ", e);
      }
   }

   /**
    * Binds the privacy callback first, then looks up the facade service; when no facade is
    * registered, the billing SDK is not initialized.
    */
   public final void initSdk(Application application) {
      LogUtils2.infoLog("ByteBillingSdkInitializer", "ByteBillingSdkInitializer.initSdk: 46 ");
      VipSubscribeDelegator.INSTANCE.bindPrivacyOperation(new PrivacyOperationCallback());
      VipSubscribeFacade facade = (VipSubscribeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(VipSubscribeFacade.class));
      if (facade != null) {
         // The billing SDK is given the looper of the shared background handler instead of the
         // calling thread's looper.
         Looper looper = ThreadUtils.backgroundHandler.getLooper();
         facade.initBillingSdk(looper, application, new BillingSdkCallback());
      }
   }
}
