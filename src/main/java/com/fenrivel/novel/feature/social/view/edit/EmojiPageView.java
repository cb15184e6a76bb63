/*
 * Inflates layout_emoji_page and shows a list of emoji strings in a seven-column grid through
 * EmojiListAdapter. The selection listener is handed to the adapter once, at construction.
 * setEmojiList replaces the list in both this view and the adapter, then refreshes every row.
 */
package com.fenrivel.novel.feature.social.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ebooks.reader.mytopia.social.R;

import java.util.ArrayList;
import java.util.List;

public final class EmojiPageView extends ConstraintLayout {
   public List<String> emojiList;
   public final EmojiPageView.OnEmojiSelectedListener listener;
   public EmojiListAdapter adapter;
   public RecyclerView recyclerView;

   // Bits of defaultsMask mark arguments that fall back to their default values.
   public EmojiPageView(Context context, AttributeSet attrs, int defStyleAttr, List emojiList, EmojiPageView.OnEmojiSelectedListener listener, int defaultsMask) {
      // Bit 2 sets attrs to null, bit 4 sets defStyleAttr to 0, bit 8 uses an empty ArrayList and
      // bit 0x10 sets the listener to null. For example, 24 (8|0x10) keeps attrs and defStyleAttr,
      // 28 also sets defStyleAttr to 0, and 30 also sets attrs to null.
      super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
      List<String> emojis = (defaultsMask & 8) != 0 ? new ArrayList<>() : emojiList;
      if ((defaultsMask & 0x10) != 0) {
         listener = null;
      }

      this.emojiList = emojis;
      this.listener = listener;
      // The adapter is built before inflation, and it is attached only if rv_emoji is found.
      this.adapter = new EmojiListAdapter(this.emojiList, this.listener);
      LayoutInflater.from(this.getContext()).inflate(R.layout.layout_emoji_page, this);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.rv_emoji);
      RecyclerView view = this.recyclerView;
      if (view != null) {
         view.setAdapter(this.adapter);
      }

      view = this.recyclerView;
      if (view != null) {
         // Seven spans per row, so for example 20 emojis fill two full rows and a third row of
         // six.
         view.setLayoutManager(new GridLayoutManager(this.getContext(), 7));
      }

   }

   public EmojiPageView(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, null, null, 24);
   }

   public EmojiPageView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, null, null, 28);
   }

   public EmojiPageView(Context context) {
      this(context, null, 0, null, null, 30);
   }

   /**
    * list must not be null, since the adapter calls size on it. The whole data set is refreshed,
    * not a range.
    */
   public final void setEmojiList(List<String> list) {
      this.emojiList = list;
      this.adapter.emojis = list;
      this.adapter.notifyDataSetChanged();
   }

   public interface OnEmojiSelectedListener {
      void onEmojiSelected(String emoji);
   }
}
