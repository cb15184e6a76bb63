/*
 * Supplies the push SDK with its settings by overriding the hooks of BasePushConfiguration. Fixed
 * answers turn off auto start and debug mode, and notification permission is requested
 * automatically only on older API levels. The base configuration combines fixed version, name and
 * app ID values with the update version code and channel read from AppInfo. A click listener opens
 * the push's URL in AppSdkActivity and passes along the message ID and source. Other hooks return
 * a custom notification builder, a show interceptor, one life adapter and an empty
 * I18nCommonParams, and the frontier service hook returns null.
 */
package com.bytedance.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.anchor.AgeRangeReporter;
import app.anchor.QuestionnaireFragment;
import app.image.LogUtils2;
import app.lifecycle2.AppInfo;
import app.util2.AppUtils;

import app.push.PushAppConfig;
import app.push.config.BDPushBaseConfiguration;
import app.push.config.BasePushConfiguration;
import app.push.callback.CustomNotificationBuilder;
import app.push.callback.DownloadCallback;
import app.push.callback.I18nCommonParams;
import app.push.callback.PushMsgShowInterceptor;
import app.pushlife.PushLifeAdapter;
import app.pushlife.impl.PushLifeAdapterImpl;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.push.AppSdkActivity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class BDPushConfiguration extends BasePushConfiguration {

  public BDPushConfiguration(Application application) {
    super(application);
  }

  @Override
  public boolean enableAutoStart() {
    return false;
  }

  @Override public boolean isDebug() {
    return false;
  }

  @Override
  public boolean autoRequestNotificationPermission() {
    // Build.VERSION_CODES.TIRAMISU is API 33, so this returns true only on API 32 and below and
    // false from API 33 on.
    return Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU;
  }

  @Override
  public BDPushBaseConfiguration getBDPushBaseConfiguration() {
    AppInfo appInfo=AppInfo.getInstance(BaseApplication.getInstance());
    PushAppConfig config = new PushAppConfig();
    // Throws NullPointerException at this point if getInstance returned null, before any AppInfo
    // field is read.
    Objects.requireNonNull(appInfo);
    // The version code, version name, app name and aid are fixed here, while updateVersionCode and
    // channel come from AppInfo at call time.
    config.versionCode = 45417;
    config.versionName = "4.5.4";
    config.updateVersionCode = appInfo.updateVersionCode;

    config.appName = "novelapp_m";
    config.aid = 8481;
    config.channel = appInfo.channel;
    LogUtils2.infoLogAlt("BDPush","getBDPushBaseConfiguration");
    return new BDPushBaseConfiguration(config, "https://api.novel.example",
        true);
  }

  @Override
  public CustomNotificationBuilder getCustomNotificationBuilder() {
    return new QuestionnaireFragment();
  }

  @Override
  public DownloadCallback getOnPushClickListener() {
    return new DownloadCallback() {
      @Nullable @Override
      public JSONObject onPushClick(@NonNull Context context, int pushType, PushBody body) {
        // The click is logged and an activity is opened only when the body has an openUrl; without
        // one nothing happens. The method returns null in both cases.
        if (body.openUrl != null) {
          LogUtils2.infoLogAlt("PushClick",AppUtils.newBuilderStrIntStr("pushType:",pushType," body:").append(body.toString()).toString());
          openAppSdkActivity(context,body);
        }
        return null;
      }
    };
  }

  @Override
  public List<PushLifeAdapter> getPushLifeAdapters() {
    // Collections.singletonList returns an immutable list, so callers cannot add adapters to it.
    return Collections.singletonList(new PushLifeAdapterImpl());
  }

  @Override
  public app.push.frontier.FrontierService getFrontierService() {
    return null;
  }

  @Override
  public PushMsgShowInterceptor getPushMsgShowInterceptor() {
    return new AgeRangeReporter();
  }

  @Override
  public I18nCommonParams getI18nCommonParams() {
    return new I18nCommonParams() {};
  }

  // Opens the push's target link in AppSdkActivity
  private void openAppSdkActivity(@NonNull Context context,PushBody pushBody) {
    try{
      final Intent noticeIntent = new Intent(context, AppSdkActivity.class);
      noticeIntent.setAction(Intent.ACTION_VIEW);
      // FLAG_ACTIVITY_NEW_TASK is needed because the given Context may not be an Activity, and
      // Android throws when a non-Activity context starts an activity without this flag.
      noticeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      noticeIntent.setData(Uri.parse(pushBody.openUrl));
      noticeIntent.putExtra("from_notification", true);
      noticeIntent.putExtra("msg_id", pushBody.b_4);
      // Calling toString on source throws if source is null, and the catch below handles that
      // exception.
      noticeIntent.putExtra("push_source", pushBody.source.toString());
      context.startActivity(noticeIntent);
    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
