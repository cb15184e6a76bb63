/*
 * Declares the hooks a listener implements to follow a SparkActivity through its lifecycle, from
 * setup and creation through start, resume, pause, stop and destroy, plus state saving, activity
 * results, permissions, back presses, focus and configuration changes. Instances are held in
 * ActivityCallbackDispatcher.callbacks, and each action class in this package forwards exactly one
 * of these hooks to every callback in that list. The interface also extends PickerOptions.
 */
package app.spark.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.hybrid.kit.PickerOptions;

// Activity 生命周期回调
public interface ActivityCallback extends PickerOptions {

    void onSetup(@NotNull SparkActivity activity);

    void onLoad(@NotNull SparkActivity activity);

    void onStart(@NotNull SparkActivity activity);

    void onResume(@NotNull SparkActivity activity);

    void onPause(@NotNull SparkActivity activity);

    void onStop(@NotNull SparkActivity activity);

    void onDestroyView(@NotNull SparkActivity activity);

    void onDestroy(@NotNull SparkActivity activity);

    void onDetach(@NotNull SparkActivity activity);

    /**
     * Unlike most hooks here, it receives no activity, only the saved state, which may be null.
     */
    void onPreCreate(@Nullable Bundle savedState);

    void onPostCreate(@NotNull SparkActivity activity, @Nullable Bundle savedState);

    void onViewCreated(@NotNull SparkActivity activity, @Nullable Bundle savedState);

    void onSaveState(@NotNull SparkActivity activity, @NotNull Bundle savedState);

    void onRestoreState(@NotNull SparkActivity activity, @NotNull Bundle savedState);

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void onRequestPermissionsResult(@NotNull SparkActivity activity, int requestCode,
        @NotNull String[] permissions, @NotNull int[] grantResults);

    void onBackPressed(@NotNull SparkActivity activity);

    boolean onTouchEvent(@NotNull SparkActivity activity);

    void onMultiWindowChanged(boolean isInMultiWindowMode);

    void onWindowFocus(@NotNull SparkActivity activity, boolean hasFocus);

    void onRestart(@NotNull SparkActivity activity);

    void attachContext(@NotNull Context base, @NotNull Activity activity);

    /**
     * Returns a Context, so an implementer can supply a replacement for the base one rather than
     * only observe it.
     */
    Context wrapBaseContext(@NotNull Context base);

    void onConfigurationChanged(@NotNull SparkActivity activity, @NotNull Configuration newConfig);

    /**
     * Likewise returns a Resources built from the superclass value that is passed in.
     */
    Resources overrideResources(@NotNull Resources superRes);

    void onRelease();
}
