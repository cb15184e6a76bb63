/*
 * Receives a cancel signal, or a named event with its parameters, each tied to the KitView
 * involved.
 */
package app.spark.lifecycle;

import app.hybrid.kit.EventParams;
import app.hybrid.kit.core.view.KitView;

// 监听事件
public interface PopupEventListener {

    void onCancel(KitView view);

    void onEvent(KitView view, String event, EventParams params);
}
