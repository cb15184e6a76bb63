/*
 * Rx consumer that, for any emitted value, asks the tab list's fragment to switch to this item's
 * tab scene. The emitted value itself is ignored; only the stored tab view and item matter.
 */
package app.ui.slide;

import app.talvetix.tabscene.TabItem;

import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.widget.TabListView;

import io.reactivex.functions.Consumer;

public final class TabSelectConsumer<T> implements Consumer<Object> {
   public final TabListView tabView;
   public final TabItem data;

   @Override
   public final void accept(Object value) {
      AbsTalveTixFragment<?> fragment = this.tabView.getTalveTixFragment();
      // A null fragment makes the event a no-op.
      if (fragment != null) {
         fragment.setCurrentTab(this.data.getTabScene(), true, false);
      }
   }

   public TabSelectConsumer(TabListView tabView, TabItem data) {
      this.tabView = tabView;
      this.data = data;
   }
}
