/*
 * Base for a child element inside a GroupPage, which binds it and tracks the last theme it was
 * sent.
 */
package reader.view.base;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reader.args.PageDrawArgs;
import app.ui.span.render.BasePage;

public abstract class PageItem {
    public BasePage page;
    /**
     * Starts at 0; GroupPage.bind compares it with the reader theme and updates it after notifying
     * the view.
     */
    public int themeId;

    public PageItem() {
        // allocated but not kept
        new RectF();
        themeId = 0;
    }

    @Nullable
    public View getView() {
        // A null view means GroupPage skips this item when it sends shown, hidden and theme
        // notifications.
        return null;
    }

    public abstract void bind(@NonNull PageDrawArgs args);
}
