/*
 * Produces per-context LayoutInflaters whose views are built by the shared SkinViewFactory. The
 * factory field must be assigned before createInflater is called, because the constructor sets
 * nothing.
 */
package app.ui.style;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.view.LayoutInflaterCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkinInflater {
    public Skin[] skins;
    public SkinViewFactory factory;
    public SkinResources skinResources;

    public SkinInflater(DefaultConstructorMarker marker) {

    }

    /**
     * Sets the factory on a clone rather than on the context's shared inflater. A missing factory
     * raises UninitializedPropertyAccessException.
     */
    public final LayoutInflater createInflater(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater from = LayoutInflater.from(context).cloneInContext(context);
        SkinViewFactory skinFactory = this.factory;
        if (skinFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkinFactory");
            throw null;
        }
        LayoutInflaterCompat.setFactory2(from, skinFactory);
        Intrinsics.checkExpressionValueIsNotNull(from, "inflater");
        return from;
    }

}
