/*
 * Hosts the short-series recommend feed as a full-screen page. onCreate lays content out under a
 * transparent status bar, adds the feed fragment with the launch extras, marks the player source
 * with follow_source=video and keeps the screen on until onDestroy. onResume and onPause report
 * page enter and hide to PlayerControllerDelegate's delegate. When an intent flagged as an outside
 * push reaches the running page, onNewIntent switches the reporter's source type and notifies the
 * logger linked to the pushed material.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;

import app.eventlog.ShortPlayEventLogger;
import lorderex.delegate.service.PlayerControllerDelegate;
import app.lorderex.service.SharedPrefsHolder;
import app.lorderex.service.ShortVideoServices;
import app.lorderex.service.provider.PlayerStateProvider;
import app.lorderex.service.provider.ProviderLocator;
import app.shortvideo.reporting.ServiceLocator;
import app.lorderex.util.AttributeGuard;
import app.lorderex.util.Config;
import event.report.EventReporter;
import app.util.NavigationBarUtils;
import app.util.StatusBarUtils;
import app.lorderex.listener.LordeRexReporter;

import com.belnevio.read.component.shortvideo.impl.base.AbsActivity;
import com.belnevio.read.component.shortvideo.impl.v2.LordeRexRecommendFragment;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts a LordeRexRecommendFragment in layout_container and gives it the launch intent's extras
 * as its arguments.
 */
public final class LordeRexRecommendActivity extends AbsActivity {

  /**
   * Set to true before super forwards the result; nothing in this class resets it, so it stays
   * true for the rest of the activity's life once any result arrives.
   */
  public boolean hasActivityResult;

  /** The launch extras the recommend feed reads: the series ids to show, the request source and the series to select. */
  public static final String KEY_SERIES_IDS = "key_series_ids";
  public static final String KEY_REQ_SOURCE = "key_req_source";
  public static final String KEY_SELECT_SERIES_ID = "key_select_series_id";

  public LordeRexRecommendActivity() {
    new LinkedHashMap<>();
    if (TextUtils.isEmpty("LordeRexRecommendActivity")) {
      throw new NullPointerException("tag is null");
    }
    new StringBuilder().append("LordeRex-").append("LordeRexRecommendActivity").toString();
    SharedPrefsHolder.getPreferences(ShortVideoServices.getApplication(), "ShortVideo-Common");
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    return super.dispatchTouchEvent(motionEvent);
  }

  @Override
  public void finish() {
    super.finish();
    // Runs after super.finish(), so this animation replaces any transition AbsActivity.finish set.
    // AbsActivity.overridePendingTransition still turns it into (0, 0) when the touch service
    // reports an anchor page.
    overridePendingTransition(0, com.belnevio.read.component.shortvideo.impl.R.anim.seriessdk_impl_slide_right_out);
  }

  @Override
  public void onActivityResult(
      final int requestCode,
      final int resultCode,
      final Intent data) {
    this.hasActivityResult = true;
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.belnevio.read.component.shortvideo.impl.R.layout.activity_short_series_recommend);
    StatusBarUtils.showStatusBar(this);

    View decor = getWindow().getDecorView();
    // Stable fullscreen layout lets the content draw beneath the status bar, and the transparent
    // color set next lets it show through.
    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    getWindow().setStatusBarColor(Color.TRANSPARENT);

    StatusBarUtils.setStatusBarDarkMode(this,true);
    StatusBarUtils.setStatusBarDarkMode(this,false);

    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    LordeRexRecommendFragment fragment = new LordeRexRecommendFragment();
    // The fragment reads the KEY_* extras from these arguments. If the activity was launched
    // without extras, the arguments are null.
    fragment.setArguments(getIntent().getExtras());
    transaction.add(com.belnevio.read.component.shortvideo.impl.R.id.layout_container, fragment);

    // commit() only schedules the transaction, so the fragment's view does not exist yet when
    // onCreate returns.
    transaction.commit();
    ((PlayerStateProvider) ProviderLocator.providerLazy.getValue()).obtainSource(this,false).extraInfo.put("follow_source","video");

    // Cleared again in onDestroy, so the screen stays awake exactly while this page exists.
    getWindow().getDecorView().setKeepScreenOn(true);

    // Reports the scene only while the app is still in its cold launch.
    if (AttributeGuard.isLordeRexAttribution()) {
      // The global scene is set before the event is sent, so code reading Config.scene afterwards
      // sees the recommend scene too.
      Config.scene = "recommend_type";
      JSONObject object = new JSONObject();
      try {
        object.put("scene", "recommend_type");
      } catch (JSONException e) {
        // put with a literal key and a string value does not fail in practice; the checked
        // exception is wrapped so onCreate needs no throws clause.
        throw new IllegalStateException(e);
      }
      EventReporter.report("on_cold_launcher_activity", object);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Passes null to the shared delegate's bindOverlay before the screen flag is cleared.
    PlayerControllerDelegate.instance.delegate.bindOverlay(null);
    getWindow().getDecorView().setKeepScreenOn(false);
  }

  @Override
  public void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);

    // A missing extra defaults to 0, so only an explicit value of 1 marks the intent as an outside
    // push.
    boolean fromOutsidePush = intent != null && intent.getIntExtra("is_from_outside_push", 0) == 1;
    if (fromOutsidePush) {
      ServiceLocator.provider.getReporter().setSourceType(1);

      String vid;
      // A missing material_id becomes "", which is still used as the logger lookup key.
      if (intent == null || (vid = intent.getStringExtra("material_id")) == null) {
        vid = "";
      }
      // If no logger exists for the id, or it has no linked logger, only the source type change
      // takes effect.
      ShortPlayEventLogger reporter = LordeRexReporter.loggers.get(vid);
      if (reporter != null) {
        ShortPlayEventLogger linked = reporter.getLinked();
        if (linked != null) {
          linked.onOutsidePush();
        }
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with onPageEnter in onResume, so the delegate sees this page enter and hide on every
    // resume/pause cycle.
    PlayerControllerDelegate.instance.delegate.onPageHidden(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    Window w = getWindow();
    // Reapplied on every resume rather than once in onCreate.
    NavigationBarUtils.setNavigationBarColor(w,Color.BLACK,255);
    PlayerControllerDelegate.instance.delegate.onPageEnter(this);
  }

}
