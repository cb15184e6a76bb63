/*
 * A single showing query, paired with a nested listener interface that declares nothing.
 */
package app.share.ui.dialog;

public interface ShowingCheckable {

    boolean isShowing();  // 是否展示中

    interface ShowingListener {
    }
}
