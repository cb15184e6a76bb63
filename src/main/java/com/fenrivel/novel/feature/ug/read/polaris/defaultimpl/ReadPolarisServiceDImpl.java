/*
 * Implements IReadPolarisService without drawing or storing anything. createPolarisView hands back
 * an empty plain View built on the given context, and isPolarisShown always reports false. The
 * remaining calls at most check that some parameters are non-null and then return. No fields are
 * kept, so call order has no effect.
 */
package com.fenrivel.novel.feature.ug.read.polaris.defaultimpl;

import android.content.Context;
import android.view.View;

import app.ui.callback2.PlayerTag;

import com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService;

import kotlin.jvm.internal.Intrinsics;

public final class ReadPolarisServiceDImpl implements IReadPolarisService {
    @Override
    public View createPolarisView(Context context, int i, PlayerTag iPolarisViewApi, boolean flag, String str) {
        // Throws if iPolarisViewApi is null, though it is not used afterwards; context goes to the
        // View constructor unchecked.
        Intrinsics.checkNotNullParameter(iPolarisViewApi, "iPolarisViewApi");
        return new View(context);
    }

    @Override
    public boolean isPolarisShown() {
        return false;
    }

    @Override
    public void refreshPolaris() {
    }

    @Override
    public void setListener(PlayerTag iPolarisViewApi) {
    }

    @Override
    public void setPolarisVisible(boolean visible) {
    }

    @Override
    public void setSchema(String schema) {
    }

    @Override
    public void showPolarisEntry(boolean flag, String bookId, String extra, int i, boolean option) {
        // Only bookId is checked; extra may be null.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
    }

    @Override
    public void bindView(View view, boolean flag) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void removeListener(PlayerTag iPolarisViewApi) {
        Intrinsics.checkNotNullParameter(iPolarisViewApi, "iPolarisViewApi");
    }

    @Override
    public void showTip(String bookId, String extra, int i, boolean flag) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
    }
}
