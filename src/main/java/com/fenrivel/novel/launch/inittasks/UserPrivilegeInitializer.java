/*
 * Initializes two optional services found through ResourceUtils.getService. The ad unique-id
 * dispatcher is set up first and the user-privilege facade second. A service that cannot be found
 * is skipped without error.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import app.gecko.resource.ResourceUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcher;
import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade;

import kotlin.jvm.internal.Reflection;

public final class UserPrivilegeInitializer extends AbsInitTask {
   @Override
   public void init2(Application application) {
      AdUniqueIdDispatcher adUniqueIdDispatcher = (AdUniqueIdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(AdUniqueIdDispatcher.class));
      if (adUniqueIdDispatcher != null) {
         adUniqueIdDispatcher.init(application);
      }

      IUserPrivilegeFacade userPrivilegeFacade = (IUserPrivilegeFacade) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
      if (userPrivilegeFacade != null) {
         // The facade is given BaseApplication.getInstance() rather than the application
         // parameter, together with an empty PrivilegeCallback.
         userPrivilegeFacade.init(BaseApplication.getInstance(), new PrivilegeCallback());
      }

   }
}
