/*
 * Base activity for the short-video pages. Besides forwarding events, it pins font scale at 1.0,
 * sends connectivity lookups on Android 12 to the application context, and sets a MIUI dark
 * status-bar flag through reflection. In onCreate the touch service is called before
 * super.onCreate. stayTimer counts time from each resume to the next stop. Saved instance state is
 * emptied, so a recreated page starts without restored state.
 */
package com.belnevio.read.component.shortvideo.impl.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.player.api.QuestionnaireFragment;
import video.player.listener.PlayerMarker;
import app.lorderex.service.TouchEventDispatcher;
import series.sdk.core.impl.common.service.param.ConfigServiceLocator;
import app.shortvideo.transition.ActivityTransition;
import app.util.ElapsedTimer;
import app.util.LogUtils2;
import series.sdk.core.impl.common.support.tools.MiuiUtils;
import app.util.RecyclerViewCleaner;

import com.belnevio.read.component.shortvideo.impl.LordeRexActivity;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Base page that forwards lifecycle, touch, key, permission and result events to
 * TouchEventDispatcher.touchService. Every subclass except LordeRexActivity also gets slide
 * transitions and a wrapped content view.
 */
public abstract class AbsActivity extends AppCompatActivity implements PlayerMarker {
  /**
   * Sticky: it turns true on the first configuration whose text names a magic window and is never
   * set back to false here.
   */
  public boolean multiWindowMode;
  /**
   * startTime is set in onCreate and again in onResume, and onStop accumulates the span.
   * totalElapsed is reset only in onCreate, so it sums every resume-to-stop interval of this
   * instance.
   */
  public ElapsedTimer stayTimer = new ElapsedTimer();

  public AbsActivity() {
    new HashSet<>();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    event.getActionMasked();
    // Forwarded before super, so the dispatcher sees every event whether or not a view consumes
    // it; its return value is ignored.
    TouchEventDispatcher.instance.dispatchTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  @Override
  public void finish() {
    super.finish();
    // Played after super.finish(). A subclass that overrides finish and calls
    // overridePendingTransition after super replaces this animation.
    if (needsSlideAnimation()) {
      ActivityTransition.RIGHT_OUT_LEFT_IN.play(this);
    }

  }

  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    if (resources != null) {
      Configuration configuration = resources.getConfiguration();
      // Forces a scale of 1.0 so the system font-size setting does not enlarge text.
      // updateConfiguration runs only when the scale differs, so later calls return the
      // already-fixed resources unchanged.
      if (configuration != null && configuration.fontScale != 1.0F) {
        configuration.fontScale = 1.0F;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
      }
    }

    return resources;
  }

  @Override
  public Object getSystemService(@NonNull String name) {
    // Applies only to API 31 (Build.VERSION_CODES.S) with the name "connectivity"; every other
    // version or service name goes through the activity as usual.
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.S && "connectivity".equals(name) ? this.getApplicationContext().getSystemService(name) : super.getSystemService(name);
  }

  @Override
  public boolean isDestroyed() {
    return super.isDestroyed();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Runs after super, so fragments receive the result before the touch service does.
    TouchEventDispatcher.touchService.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // isFinishing() is false when back only popped a fragment or was otherwise consumed, so the
    // exit slide plays only when the page is really closing.
    if (isFinishing() && needsSlideAnimation()) {
      ActivityTransition.RIGHT_OUT_LEFT_IN.finish(this);
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    // Huawei magic window modes show up only in the configuration's string form.
    String configText = newConfig.toString();
    // Example: a configuration string containing "hw-magic-windows" gives true; a plain
    // split-screen configuration without either token gives false.
    boolean isMultiWindowMode = configText.contains("hwMultiwindow-magic") || configText.contains("hw-magic-windows");
    multiWindowMode = multiWindowMode || isMultiWindowMode;
    if (isMultiWindowMode) {
      onMultiWindowChanged();
    }

    // Sends this configuration's value, not the sticky field, so after leaving magic-window mode
    // the service gets false while multiWindowMode stays true.
    ConfigServiceLocator.provider.getValue().setMultiWindowMode(isMultiWindowMode);
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onCreate(@Nullable Bundle bundle) {
    // onPageResumed and attachToActivity run before super.onCreate, which restores fragments, and
    // onPageStopped runs at the very end of onCreate.
    QuestionnaireFragment service = TouchEventDispatcher.touchService;
    service.onPageResumed(this);
    service.attachToActivity(this);
    super.onCreate(bundle);
    this.stayTimer.startTime = SystemClock.elapsedRealtime();
    this.stayTimer.totalElapsed = 0L;
    LogUtils2.info(" --- %s onCreate ---", new Object[]{this.getLocalClassName()});
    // The MIUI check runs once per process; the static checked flag skips it for later pages. If
    // the class lookup fails, isMiui stays false.
    if (!MiuiUtils.checked) {
      try {
        Class.forName("miui.os.Build");
        MiuiUtils.isMiui = true;
      } catch (Exception e) {
        /* ignored */
      }

      MiuiUtils.checked = true;
    }

    if (MiuiUtils.isMiui) {
      Window window = this.getWindow();

      try {
        Class windowClass = window.getClass();
        Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
        // The flag is a static field, so the class passed to getInt is ignored as receiver. The
        // same value is passed as both arguments to setExtraFlags.
        int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
        windowClass.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE}).invoke(window, new Object[]{darkModeFlag, darkModeFlag});
      } catch (Throwable e) {
        // Any reflection failure is printed and ignored, so onCreate continues without the flag.
        e.printStackTrace();
      }
    }
    TouchEventDispatcher.touchService.onPageStopped(this);
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
    QuestionnaireFragment service = TouchEventDispatcher.touchService;
    // The touch service may supply a view for any tag; when it returns null, normal inflation
    // handles it.
    View onCreateView = service.onCreateView(name, context, attrs);
    if (onCreateView != null) {
      return onCreateView;
    }
    return super.onCreateView(name, context, attrs);
  }

  @Override
  public void onDestroy() {
    // Views under the decor view are recycled before super.onDestroy tears down the window
    // contents.
    View decorView = this.getWindow().getDecorView();
    if (decorView instanceof ViewGroup) {
      RecyclerViewCleaner recyclerViewCleaner = RecyclerViewCleaner.INSTANCE;
      ViewGroup viewGroup = (ViewGroup) decorView;
      recyclerViewCleaner.recycleViews(viewGroup);
    }

    // Only a subclass whose simple name is exactly MainFragmentActivity has failures from
    // super.onDestroy swallowed. The log line and onPageDestroyed still run for it afterwards,
    // while for every other page an exception skips them.
    if ("MainFragmentActivity".equals(this.getClass().getSimpleName())) {
      try {
        super.onDestroy();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    } else {
      super.onDestroy();
    }
    LogUtils2.info(" --- %s onDestroy ---", new Object[]{this.getLocalClassName()});
    TouchEventDispatcher.touchService.onPageDestroyed(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    TouchEventDispatcher.touchService.onKeyDownEvent(keyCode, event);
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    TouchEventDispatcher.touchService.onKeyUpEvent(keyCode, event);
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
    super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    LogUtils2.info(" --- %s onNewIntent ---", new Object[]{this.getLocalClassName()});
  }

  @Override
  public void onPause() {
    super.onPause();
    LogUtils2.info(" --- %s onPause ---", new Object[]{this.getLocalClassName()});
    TouchEventDispatcher.touchService.onPagePaused(this);
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
    super.onPointerCaptureChanged(hasCapture);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    LogUtils2.info("%s onRequestPermissionsResult: permissions=%s,grantResult=%s", new Object[]{this.getLocalClassName(), Arrays.toString(permissions), Arrays.toString(grantResults)});
    TouchEventDispatcher.touchService.handlePermissionResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
    this.stayTimer.startTime = SystemClock.elapsedRealtime();
    LogUtils2.info(" --- %s onResume ---", new Object[]{this.getLocalClassName()});
    TouchEventDispatcher.touchService.onPageVisible(this);
  }

  @Override
  public void onSaveInstanceState(Bundle outstate) {
    super.onSaveInstanceState(outstate);
    // Cleared after super filled it, so fragment and view state are dropped and a recreated page
    // receives an empty bundle.
    outstate.clear();
  }

  @Override
  public void onStart() {
    super.onStart();
    LogUtils2.info(" --- %s onStart ---", new Object[]{this.getLocalClassName()});
  }

  @Override
  public void onStop() {
    super.onStop();
    this.stayTimer.accumulate();
    LogUtils2.info(" --- %s onStop ---", new Object[]{this.getLocalClassName()});
  }

  @Override
  public void overridePendingTransition(int enterAnim, int exitAnim) {
    // On an anchor page every transition request, including those from subclasses' finish(),
    // becomes (0, 0).
    if (TouchEventDispatcher.touchService.isAnchorPage()) {
      super.overridePendingTransition(0, 0);
    } else {
      super.overridePendingTransition(enterAnim, exitAnim);
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    if (this.needsSlideAnimation()) {
      // Every page except LordeRexActivity types gets its layout wrapped by the touch service; the
      // View overload below does the same through createPageView.
      super.setContentView(TouchEventDispatcher.touchService.createLayoutView(this, layoutResID));
    } else {
      super.setContentView(layoutResID);
    }

  }

  @Override
  public void setContentView(View view) {
    if (this.needsSlideAnimation()) {
      super.setContentView(TouchEventDispatcher.touchService.createPageView(this, view));
    } else {
      super.setContentView(view);
    }

  }

  public boolean needsSlideAnimation() {
    // False only for LordeRexActivity and its subclasses.
    return this instanceof LordeRexActivity ? false : true;
  }

  public final void onMultiWindowChanged() {
  }

  @Override
  public void startActivity(Intent intent) {
    boolean needsPageSlide = true;
    // The activity is started first; the slide is decided afterwards. No slide is played when the
    // intent has no explicit component, sets ignore_slide_start, or targets the touch service's
    // target activity from a page isSupportedPage rejects. Example: opening that target from an
    // unsupported page gives no animation, while opening any other component slides
    // right-in/left-out. If the check throws, it is logged and the slide still plays.
    super.startActivity(intent);
    if (intent != null && intent.getComponent() != null && !intent.getBooleanExtra("ignore_slide_start", false)) {
      try {
        String packageName = intent.getComponent().getClassName();
        Class<? extends AbsActivity> thisClass = this.getClass();
        if (TouchEventDispatcher.touchService.getTargetActivityName().equals(packageName)) {
          needsPageSlide = TouchEventDispatcher.touchService.isSupportedPage(thisClass);
        }
      } catch (Exception e) {
        LogUtils2.errorDefault("无法打开 activity = %s, intent = %s", new Object[]{this, intent});
      }

      if (needsPageSlide) {
        ActivityTransition.RIGHT_IN_LEFT_OUT.play(this);
      }
    }

  }

}
