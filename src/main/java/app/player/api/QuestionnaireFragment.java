package app.player.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.config2.PlayerConfigMarker;

import video.player.listener.LifecycleListener;

/**
 * Page lifecycle hooks, each taking the Activity it applies to, plus forwarding for input,
 * inflation, permission results and activity results.
 */
public interface QuestionnaireFragment extends LifecycleListener {

    void addConfigMarker(PlayerConfigMarker playerConfigMarker);

    void removeConfigMarker(PlayerConfigMarker playerConfigMarker);

    View createPageView(Activity activity, View view);

    View createLayoutView(Activity activity, int i);

    void onPageCreated(Activity activity);

    void onPageDestroyed(Activity activity);

    void onPagePaused(Activity activity);

    void onPageResumed(Activity activity);

    void onPageSaveState(Activity activity);

    void onPageStarted(Activity activity);

    void onPageStopped(Activity activity);

    boolean isSupportedPage(Class<?> cls);

    String getPageTag();

    boolean isEnabled();

    /**
     * Returns void, so implementations observe touches but cannot consume them.
     */
    void dispatchTouchEvent(MotionEvent motionEvent);

    void onKeyDownEvent(int i, KeyEvent keyEvent);

    void onKeyUpEvent(int i, KeyEvent keyEvent);

    /**
     * Same shape as LayoutInflater.Factory.onCreateView: view name, context, attributes.
     */
    View onCreateView(String str, Context context, AttributeSet attributeSet);

    void attachToActivity(AppCompatActivity activity);

    /**
     * grantResults is parallel to permissions, as in the platform callback.
     */
    void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
