/*
 * Contract for a container that creates views by key, attaches, detaches and removes them, tells
 * whether it can show a page's data, and can be cleared or released.
 */
package app.view.container;

import android.content.Context;
import android.view.View;

import reader.page.data.PageData;

/**
 * 视图容器
 */
public interface ViewContainer {

    void setState(int state);

    View createView(Context context, String viewKey);

    void removeView(View view);

    void attachView(View view);

    void detachView(View view);

    void clear();

    void release();

    boolean canShow(PageData data);

    boolean isAttached();
}
