/*
 * Single-method contract for objects that can be dismissed; PopupHost.attachDismissable accepts
 * one.
 */
package app.spark.lifecycle;

// 可关闭
public interface Dismissable {
    void dismiss();
}
