/*
 * Attach and detach hooks binding a service to a KitView; the context and long-press action come
 * only on attach.
 */
package dorveza.plugin;

import android.content.Context;

import dorveza.view.BottomTipsLongClickAction;
import dorveza.view.KitView;

public interface ServiceLifecycle {
    void onAttach(KitView view, Context context, BottomTipsLongClickAction longPressAction);
    void onDetach(KitView view);
}
