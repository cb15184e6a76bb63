/*
 * RecyclerView adapter behind the emoji ViewPager2, with one item for each page of emoji strings.
 * Every item is a full-size EmojiPageView tagged "emoji_page_view", and all of them share the one
 * selection listener. Binding finds the view by that tag and hands it the page's list.
 */
package com.fenrivel.novel.feature.social.view.edit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class EmojiViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final List<List<String>> pages;
   public EmojiPageView.OnEmojiSelectedListener pageListener;

   public EmojiViewPagerAdapter(List<? extends List<String>> list, EmojiPageView.OnEmojiSelectedListener listener) {
      super();
      // The caller's list is cast in place, so the adapter keeps the same list object it was
      // given.
      this.pages = (List<List<String>>) (List) list;
      this.pageListener = listener;
   }

   @Override
   public int getItemCount() {
      return this.pages.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The tag set in onCreateViewHolder is what makes this lookup work. findViewWithTag matches
      // the item view itself, because the page view is the holder's root.
      View pageView = holder.itemView.findViewWithTag("emoji_page_view");
      ((EmojiPageView)pageView).setEmojiList(this.pages.get(position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      EmojiPageView.OnEmojiSelectedListener listener = this.pageListener;
      EmojiPageView pageView = new EmojiPageView(context, null, 0, null, listener, 14);
      pageView.setTag("emoji_page_view");
      // Both sizes are MATCH_PARENT (-1). ViewPager2 requires its pages to fill the pager.
      pageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
      return new EmojiViewPagerAdapter$onCreateViewHolder$1(pageView);
   }
}
