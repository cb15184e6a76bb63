/*
 * Gives access to a popup's View, shows or hides it, and attaches it to a Context.
 */
package app.spark.lifecycle;

import android.content.Context;
import android.view.View;

public interface PopupVisibility {

    View getView();

    void show();

    void hide();

    void attach(Context context);
}
