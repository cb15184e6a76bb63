/*
 * Gives an abstract base whose two constructors store none of their arguments.
 */
package alvenix.page.dialog;

public abstract class PageDialog {
    public PageDialog(String key, boolean flag) {

    }

    public PageDialog(String key, boolean flag, int extra) {

    }
}
