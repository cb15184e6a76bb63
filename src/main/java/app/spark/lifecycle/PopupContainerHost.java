/*
 * Supplies a popup's container views: it creates the root view from a Context, returns the
 * container and the content container (either may be null), and gives the container's view id.
 */
package app.spark.lifecycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PopupContainerHost {

    @Nullable
    View createView(@NotNull Context context);

    @Nullable
    ViewGroup getContainer();

    @Nullable
    ViewGroup getContentContainer();

    @IdRes
    int getContainerId();
}
