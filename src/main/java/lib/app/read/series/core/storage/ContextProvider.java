package lib.app.read.series.core.storage;

import android.content.Context;

import app.lorderex.service.ShortVideoServices;

/**
 * The context the series player's stored settings are read and written with: the application.
 */
public final class ContextProvider {

    private ContextProvider() {
    }

    public static Context getContext() {
        return ShortVideoServices.getApplication();
    }
}
