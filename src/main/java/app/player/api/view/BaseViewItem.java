package app.player.api.view;

import app.player.api.ViewItem;

/** 视图项封装类 */
public abstract class BaseViewItem extends ViewItem {
    /**
     * Passes null for all three final fields; subclasses cannot set them later.
     */
    protected BaseViewItem() {
        super(null, null, null);
    }
}
