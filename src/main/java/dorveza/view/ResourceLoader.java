package dorveza.view;

import android.content.Context;

import dorveza.context.BaseContext;

/**
 * Opens a page address in a hybrid container.
 */
public interface ResourceLoader {
    void openUrl(Context context, String url, BaseContext hybridContext);
}
