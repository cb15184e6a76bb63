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

    default void addListener(PlayerConfigMarker playerConfigMarker) {
        addConfigMarker(playerConfigMarker);
    }

    default void removeListener(PlayerConfigMarker playerConfigMarker) {
        removeConfigMarker(playerConfigMarker);
    }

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

    /**
     * The page came to the front; a service that tracks visible pages overrides it.
     */
    default void onPageVisible(Activity activity) {
    }

    /**
     * True when the page is the anchor the slide-back service returns to.
     */
    default boolean isAnchorPage() {
        return false;
    }

    /**
     * The class name of the activity the service slides pages over; empty when there is none.
     */
    default String getTargetActivityName() {
        return "";
    }
}
