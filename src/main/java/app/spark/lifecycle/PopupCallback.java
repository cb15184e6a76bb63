/*
 * Declares the hooks a listener implements to follow a SparkPopup through its fragment-style
 * lifecycle, from create and attach through inflate, view creation, start, resume, pause, stop and
 * destroy. It also covers activity results, permissions, configuration, touch, visibility,
 * show/hide and back events. Instances live in PopupCallbackDispatcher.callbacks, and each popup
 * action class in this package forwards one of these hooks to every callback in that list.
 */
package app.spark.lifecycle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Popup回调，对应Fragment生命周期，增加了back事件
 */
public interface PopupCallback {

    void onPopupCreate(@NotNull SparkPopup popup);

    void onPopupAttach(@NotNull SparkPopup popup);

    void onPopupRestore(@NotNull SparkPopup popup, @Nullable Bundle args);

    void onPopupInflate(@NotNull SparkPopup popup, @NotNull LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedState);

    void onPopupViewCreated(@NotNull SparkPopup popup, @NotNull View view,  @Nullable Bundle savedState);

    void onPopupViewRestored(@NotNull SparkPopup popup, @NotNull View view, @Nullable Bundle args);

    void onPopupStart(@NotNull SparkPopup popup);

    void onPopupResume(@NotNull SparkPopup popup);

    void onPopupPause(@NotNull SparkPopup popup);

    void onPopupStop(@NotNull SparkPopup popup);

    void onPopupSaveState(@NotNull SparkPopup popup,@Nullable Bundle args);

    void onPopupDestroyView(@NotNull SparkPopup popup);

    void onPopupDestroy(@NotNull SparkPopup popup);

    void onPopupDetach(@NotNull SparkPopup popup);

    void onPopupConfigChanged(@NotNull SparkPopup popup, @NotNull Configuration config);

    void onPopupActivityResult(@NotNull SparkPopup popup ,int requestCode, int resultCode, @Nullable Intent data);

    void onPopupPermissionResult(@NotNull SparkPopup popup, int requestCode, String[] permissions, int[] grantResults);

    /**
     * Returns a boolean, which fits PopupCallbackDispatcher.dispatchUntilHandled: there, the first
     * callback that returns true ends the loop, and the dispatch returns true.
     */
    boolean onPopupBackPressed(@NotNull SparkPopup popup);

    /**
     * Also receives the SparkContext, and likewise returns a boolean.
     */
    boolean onPopupInterceptBack(@NotNull SparkPopup popup,@NotNull SparkContext sparkContext);

    void onPopupRelease(@NotNull SparkPopup popup);

    void onPopupHide(@NotNull SparkPopup popup);

    void onPopupShow(@NotNull SparkPopup popup);

    void onPopupTouch(@NotNull SparkPopup popup,@NotNull View view,float offset);

    void onPopupVisibilityChange(@NotNull SparkPopup popup,@NotNull View view,int visibility);

    /**
     * Takes the same arguments as onPopupInflate; PopupViewCreateAction forwards to this hook and
     * PopupInflateAction to onPopupInflate.
     */
    void onPopupViewCreate(@NotNull SparkPopup popup, @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState);

}
