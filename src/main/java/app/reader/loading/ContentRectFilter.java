package app.reader.loading;

import android.graphics.Rect;

import app.reader.dispatch.Filter;

/**
 * Lets a content rect through only when its height differs from the provider's current one.
 */
public final class ContentRectFilter implements Filter<Rect> {
    public final RectProvider provider;

    public ContentRectFilter(RectProvider provider) {
        this.provider = provider;
    }
}
