/*
 * Notified with the SparkPopup that was dismissed.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkPopup;

public interface PopupDismissListener {
    void onPopupDismissed(SparkPopup sparkPopup);
}
