/*
 * Supplies a main view and a second view chosen by a flag.
 */
package app.comic.listener;

import android.view.View;

public interface ViewProvider {
    View getMainView();

    View getView(boolean REVERSE);
}
