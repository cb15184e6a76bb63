/*
 * Sets up the account framework, token handling, third-party login services and a verification SDK
 * client, in the main process only. The order matters. A NetworkConfig is first stored as
 * AccountHost.config, and later steps read their dispatcher, extras and monitor from that config.
 * Each of these must be present, or the task throws a RuntimeException and stops. After the
 * checks, the account host, token manager, global header interceptor and four login-provider
 * initializers are set up. The verification client is built at most once, guarded by
 * AccountConfig.initialized and, inside that, by the holder's inited flag under its lock.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Application;
import android.os.Handler;

import bundled.account.sdk.core.AccountHost;
import bundled.account.sdk.core.AccountSecManager;
import bundled.account.sdk.core.AuthConfigs;
import bundled.account.sdk.core.AuthorizeMonitorImpl;
import bundled.account.sdk.core.BdTuringManager;
import bundled.account.sdk.core.SessionManagerImpl;
import bundled.account.sdk.core.TokenLoggerImpl;
import bundled.account.sdk.core.TokenServiceImpl;
import app.auth.network.TokenHeaderInterceptor;
import bundled.account.sdk.core.security.AccountSec;
import bundled.account.sdk.core.turing.BdTuring;
import bundled.account.sdk.ext.task.AppUtils;
import bundled.account.sdk.service.locator.ServiceRegistry;
import bundled.account.sdk.service.locator.api.AccountServiceApi;
import app.lifecycle2.AppInfo;
import app.launch.LaunchFlags;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.image.LogUtils2;
import app.account.api.NetworkConfig;
import app.account.callback.AccountCallback;
import app.account.callback.AccountConfig;
import app.praise2.InvokeWrapper;
import app.monitor.util.MonitorUtils;
import app.net.service.ApiServiceCache;
import bundled.sdk.turing.InitRunnable;
import bundled.sdk.turing.NetworkConfigHolder;
import bundled.sdk.turing.TuringClient;
import bundled.sdk.turing.TuringSdkHost;
import bundled.sdk.turing.state.TuringStateHolder;

import com.bytedance.sdk.account.impl.BDAccountDelegateInner;
import com.bytedance.sdk.account.impl.BDAccountFrameworkManager;
import com.bytedance.sdk.account.platform.api.IAccountSettingsService;
import com.bytedance.sdk.account.platform.api.IAuthorizeMonitorService;
import com.bytedance.sdk.account.platform.base.AuthorizeFramework;
import com.bytedance.sdk.account.platform.facebook.FacebookServiceIniter;
import com.bytedance.sdk.account.platform.google.GoogleServiceIniter;
import com.bytedance.sdk.account.platform.tiktok.TikTokServiceIniter;
import com.bytedance.sdk.account.platform.twitter.TwitterServiceIniter;
import com.ss.android.token.TTTokenManager;
import com.ss.android.token.TokenUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class TTAccountInitializer extends AbsInitTask {

   @Override
   public void init2(Application application) {
      // Any other process only logs a warning and does none of the setup.
      if (!AppUtilsKt.isMainProcess(application)) {
         Object[] args = new Object[0];
         LogUtils2.warnLogAlt(LogUtils2.defaultTag, "is not main process,do not init TTAccount&AuthToken", args);
      } else {
         NetworkConfig networkConfig = new NetworkConfig();
         Handler handler = AccountHost.handler;
         BDAccountFrameworkManager.instance().init();
         // This must be assigned before the reads of getIMonitor, createDispatcher and
         // createExtras below, because each of them goes through AccountHost.config.
         AccountHost.config = networkConfig;
         AuthorizeFramework.registerService(IAccountSettingsService.class,
                 BDAccountDelegateInner.getSettingsInstance(AccountHost.getAppHolder().getApplicationContext()));
         // A monitor service that is already registered is kept. A new AuthorizeMonitorImpl is
         // added only when the host config supplies a monitor and none is registered yet.
         if (AccountHost.config.getIMonitor() != null && AuthorizeFramework.getService(IAuthorizeMonitorService.class) == null) {
            AuthorizeFramework.registerService(IAuthorizeMonitorService.class, new AuthorizeMonitorImpl());
         }

         // A null dispatcher makes the whole task throw at this point, before any token or login
         // setup.
         BdTuring turing = AccountHost.config.createDispatcher();
         if (turing == null) {
            throw new RuntimeException("please provide IBdTruing implementation");
         } else {
            BdTuringManager.instance().turing = turing;
            boolean turingReady;
            // The value just stored is read back, so turingReady is false only if the manager does
            // not keep the dispatcher.
            if (BdTuringManager.instance().turing != null) {
               AccountHost.getAppHolder().getApplicationContext();
               turingReady = true;
            } else {
               turingReady = false;
            }

            if (!turingReady) {
               throw new RuntimeException("please implement IBdTruing interface correctly");
            } else {
               // A null extras object also throws. A non-null one is stored in AccountSecManager
               // and checked again after it is read back.
               AccountSec accountSec = AccountHost.config.createExtras();
               if (accountSec == null) {
                  throw new RuntimeException("please provide IAccountSec implementation");
               } else {
                  AccountSecManager.instance().sec = accountSec;
                  AccountSec currentSec = AccountSecManager.instance().sec;
                  AccountHost.getAppHolder().getApplicationContext();
                  Objects.requireNonNull(currentSec);
                  // A monitor is required here, even though the earlier registration treated it as
                  // optional.
                  if (AccountHost.config.getIMonitor() == null) {
                     throw new RuntimeException("IMonitor == null");
                  } else {
                     // The token utils are optional; install their interceptor only when the class is present.
                     try {
                        Class.forName("com.ss.android.account.token.TTTokenUtils").getMethod("addTokenInterceptor").invoke(null);
                     } catch (Exception e) {
                        // A failed lookup or call is only printed, and startup continues without
                        // that interceptor.
                        e.printStackTrace();
                     }

                     // The account host is started only after the dispatcher, extras and monitor
                     // have all been checked.
                     AccountHost.init();
                     ServiceRegistry.register(AccountServiceApi.class, AuthConfigs.createDefault());
                     boolean isTokenMainProcess = TokenUtils.isMainProcess(AccountHost.config.getApplicationContext());
                     // Message 2001 is scheduled 60000 ms (one minute) after start, and only when
                     // the token utilities report the main process.
                     if (isTokenMainProcess) {
                        AccountHost.handler.sendEmptyMessageDelayed(2001, 60000L);
                     }

                     // The token and session services share the same NetworkConfig that was stored
                     // as AccountHost.config.
                     TTTokenManager.setTokenService(new TokenServiceImpl(networkConfig));
                     TTTokenManager.setSessionManager(new SessionManagerImpl(networkConfig));
                     TTTokenManager.setLocalTest(AccountHost.config.isLocalTest());
                     TTTokenManager.setLogger(new TokenLoggerImpl());
                     // Every API service from ApiServiceCache gets the token header interceptor
                     // through this global registration.
                     ApiServiceCache.addGlobalInterceptor(new TokenHeaderInterceptor());
                     TokenInitAction tokenInitAction = new TokenInitAction(application);
                     // When LaunchFlags.isDebug is set, token initialization is posted as an idle
                     // task on the task center. Otherwise it runs synchronously here.
                     if (LaunchFlags.isDebug) {
                        TaskExecutor companion = TaskCenterProxy.instance;
                        TaskCenterProxy taskCenter = TaskCenterProxy.Holder.instance;
                        AppUtils.postIdleTask(taskCenter, "TTAccountInitializer", new InvokeWrapper(tokenInitAction));
                     } else {
                        tokenInitAction.invoke();
                     }

                     // Each login provider is initialized with its own initializer in a
                     // one-element array. The Google and TikTok initializers take a string
                     // argument.
                     AuthorizeFramework.init(application, new FacebookServiceIniter[]{new FacebookServiceIniter()});
                     AuthorizeFramework.init(application, new GoogleServiceIniter[]{new GoogleServiceIniter("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")});
                     AuthorizeFramework.init(application, new TwitterServiceIniter[]{new TwitterServiceIniter()});
                     AuthorizeFramework.init(application, new TikTokServiceIniter[]{new TikTokServiceIniter("undefine")});
                     // This process-wide flag makes later runs of the task skip building the
                     // client. It is set only after the synchronized block has finished.
                     if (!AccountConfig.initialized) {
                        AppInfo appInfo = AppInfo.getInstance(BaseApplication.getAppContext());
                        TuringClient.Builder builder = new TuringClient.Builder();
                        Objects.requireNonNull(appInfo);
                        builder.appId = "YOUR_TURING_APP_ID";
                        builder.appName = "novelco_m";
                        builder.versionName = "4.5.4";
                        builder.language = Locale.getDefault().getLanguage();
                        builder.channel = appInfo.channel;
                        builder.callback = new AccountCallback();
                        builder.context = BaseApplication.getAppContext();
                        TuringClient client = new TuringClient(builder, null);
                        NetworkConfigHolder holder = NetworkConfigHolder.Holder.instance;
                        // The lock on the holder singleton, together with its inited flag, lets
                        // only one caller initialize even if several get past the outer flag.
                        synchronized (holder) {
                           if (!holder.inited) {
                              long startTime = System.currentTimeMillis();
                              // The config is set before init and before the InitRunnable is
                              // created, so both see the client.
                              holder.config = client;
                              holder.init(client);
                              TuringSdkHost.Holder.instance.prepare();
                              TuringSdkHost sdkHost = TuringSdkHost.Holder.instance;
                              InitRunnable initRunnable = new InitRunnable(holder, client);
                              Handler sdkHandler = sdkHost.handler;
                              // The InitRunnable is posted only when the SDK host has a handler
                              // after prepare(). If it has none, the runnable is not run.
                              if (sdkHandler != null) {
                                 sdkHandler.post(initRunnable);
                              }

                              // inited is set only after postInit and the state-listener reset, so
                              // a failure before that point leaves the holder uninitialized.
                              holder.postInit();
                              TuringStateHolder stateHolder = TuringStateHolder.instance();
                              Objects.requireNonNull(holder.config);
                              stateHolder.listener = null;
                              holder.inited = true;
                              long duration = System.currentTimeMillis() - startTime;
                              // The event records the elapsed milliseconds for init. For example,
                              // a start at 1000 and an end at 1250 sends a duration of 250.
                              JSONObject event = new JSONObject();

                              sendEvent: {
                                 try {
                                    event.put("duration", duration);
                                    event.put("key", "init");
                                 } catch (JSONException e) {
                                    e.printStackTrace();
                                    // If put fails, the event is not sent at all, not sent
                                    // half-filled.
                                    break sendEvent;
                                 }

                                 MonitorUtils.sendTuringEvent("turing_verify_sdk", event);
                              }
                           }
                        }
                        AccountConfig.initialized = true;
                     }
                  }
               }
            }
         }
      }
   }
}
