/*
 * Base host that builds the popup's content view, attaches a Dismissable and returns a View for
 * it, and takes a Context; it also extends PickerOptions.
 */
package app.spark.lifecycle;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.hybrid.kit.PickerOptions;

/**
 * 基础容器，负责创建容器视图
 */
public interface PopupHost extends PickerOptions {

    View createContentView();

    View attachDismissable(Dismissable dismissable);

    void attachContext(@NotNull Context context);
}
