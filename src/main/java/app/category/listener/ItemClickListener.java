/*
 * Handles a tap on a horizontal category item. When the two stored indices differ, it reports a
 * user action to the sync handler looked up through ServiceLocator for IUg, then asks the listener
 * to select the stored selected index with its tag.
 */
package app.category.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.widget.category.view.NovelHorizontalScrollView;

import app.widget.scheme.ServiceLocator;

public final class ItemClickListener implements View.OnClickListener {

    public final int position;
    public final int selected;
    public final NovelHorizontalScrollView.OnItemSelectListener listener;
    public final Object tag;

    public ItemClickListener(int position, int selected, NovelHorizontalScrollView.OnItemSelectListener listener, Object tag) {
        this.position = position;
        this.selected = selected;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // Equal indices mean the item is already current, so neither the sync handler nor the
        // listener is called.
        if (position == selected) {
            return;
        }
        ServiceLocator.get(IUg.class).getSyncHandler().onUserAction();
        if (listener != null) {
            listener.onItemSelect(selected, tag);
        }
    }
}
