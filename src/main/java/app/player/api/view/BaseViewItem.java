package app.player.api.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.player.api.ViewItem;

/** 视图项封装类 */
public abstract class BaseViewItem extends ViewItem {
    /**
     * Passes the subclass's view, params and extra map to the three final fields; none may be null.
     */
    protected BaseViewItem(View view, ViewGroup.LayoutParams layoutParams, HashMap<String, String> extra) {
        super(view, layoutParams, extra);
    }
}
