/*
 * Callback interface that receives a content view, plus a separate notification when shown.
 */
package app.spark.lifecycle;

import android.view.View;

public interface PopupViewCallback {
    void onContentView(View contentView);
    void onShow();
}
