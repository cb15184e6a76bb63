/*
 * Dialog that adds itself to the SeriesCardDelegate dialog registry when attached to a window and
 * removes itself when detached, so the registry lists it only while it is attached.
 */
package app.shortvideo.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import app.reader.marker.ReaderMarker;
import lorderex.delegate.service.SeriesCardDelegate;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class AttachAwareDialog extends android.app.Dialog implements ReaderMarker {

    public AttachAwareDialog(@NonNull Context context) {
        // Theme 0 lets the platform use the context's default dialog theme.
        super(context, 0);
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Intrinsics.checkNotNullParameter(this, "dialogListener");
        SeriesCardDelegate delegate = SeriesCardDelegate.instance;
        // Throws NullPointerException if the delegate instance is null, before any registration.
        Objects.requireNonNull(delegate);
        delegate.dialogRegistry.addDialogListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Intrinsics.checkNotNullParameter(this, "dialogListener");
        SeriesCardDelegate delegate = SeriesCardDelegate.instance;
        Objects.requireNonNull(delegate);
        delegate.dialogRegistry.removeDialogListener(this);
    }
}
