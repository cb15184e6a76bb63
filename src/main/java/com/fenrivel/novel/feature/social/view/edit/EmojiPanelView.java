/*
 * Emoji keyboard panel, built entirely in its constructor. It reads the emoji list from the
 * settings config, or from a new EmojiConfig when none is returned, and inflates the panel layout.
 * It then splits the list into pages of 34 for a ViewPager2 and sizes and themes the page dots.
 * Finally it registers a page-change callback that keeps selectedPage in step with the pager. The
 * emoji pages and the delete view get listener objects that are handed this panel, and
 * operatedListener can be set at any time afterwards.
 */
package com.fenrivel.novel.feature.social.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.comment.edit.EmojiDeleteClickListener;
import app.comment.edit.EmojiDeleteLongClickListener;
import app.comment.edit.EmojiDeleteTouchListener;
import app.comment.edit.EmojiPageEmojiListener;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.EmojiConfig;

import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;
import com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config;

import ebooks.reader.mytopia.social.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class EmojiPanelView extends FrameLayout {
   public final Integer theme;
   /**
    * This may be null; the page-change callback checks for null before calling it.
    */
   public OnEmojiPanelOperatedListener operatedListener;
   public List<String> emojiList;
   public LayoutInflater inflater;
   public ViewPager2 viewPager;
   public View deleteView;
   public SlidingPageDot slidingPageDot;
   public int pageCount;
   public int selectedPage;

   public EmojiPanelView(Context context) {
      this(context, (AttributeSet)null, 0, (LayoutInflater)null, (Integer)null, 30);
   }

   public EmojiPanelView(Context context, AttributeSet attrs) {
      // Mask 28 is 4+8+16, so the caller's attrs are kept and the other three arguments take their
      // defaults.
      this(context, attrs, 0, (LayoutInflater)null, (Integer)null, 28);
   }

   public EmojiPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
      // Mask 24 is 8+16, so attrs and defStyleAttr are kept and only the inflater and theme are
      // defaulted.
      this(context, attrs, defStyleAttr, (LayoutInflater)null, (Integer)null, 24);
   }

   public EmojiPanelView(Context context, AttributeSet attrs, int defStyleAttr, LayoutInflater layoutInflater, Integer theme) {
      this(context, attrs, defStyleAttr, layoutInflater, theme, 0);
   }

   // Each set bit of defaultsMask replaces the matching argument with its default value.
   public EmojiPanelView(Context context, AttributeSet attrs, int defStyleAttr, LayoutInflater layoutInflater, Integer theme, int defaultsMask) {
      // Bit 2 drops attrs, bit 4 zeroes defStyleAttr, bit 8 discards the inflater and bit 0x10
      // sets theme to 1. For example, the one-argument constructor passes 30, which is 2+4+8+16
      // and defaults all four.
      super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
      if ((defaultsMask & 8) != 0) {
         layoutInflater = null;
      }

      new LinkedHashMap();
      this.theme = (defaultsMask & 0x10) != 0 ? Integer.valueOf(1) : theme;
      EmojiConfig config = (EmojiConfig)SsConfigManager.getSettings(ISocialEmojiV345Config.class);
      if (config == null) {
         config = new EmojiConfig();
      }

      this.emojiList = config.getEmojiList();
      this.pageCount = 1;
      LayoutInflater resolvedInflater;
      // A null inflater, given or masked out, falls back to LayoutInflater.from on the panel's
      // context.
      if (layoutInflater == null) {
         resolvedInflater = LayoutInflater.from(context);
      } else {
         resolvedInflater = layoutInflater;
      }

      this.inflater = resolvedInflater;
      this.inflater.inflate(R.layout.layout_emoji_panel, this);
      this.viewPager = this.findViewById(R.id.vp_emoji);
      this.deleteView = this.findViewById(R.id.cl_delete);
      this.slidingPageDot = (SlidingPageDot)this.findViewById(R.id.sliding_page_dot);
      // Split the emoji list into pages of 34 emojis each.
      this.pageCount = (this.emojiList.size() + 34 - 1) / 34;
      List<List<String>> pages = new ArrayList<>(this.pageCount);
      int count = this.pageCount;

      for(int page = 0; page < count; ++page) {
         int start = page * 34;
         int nextStart = (page + 1) * 34;
         int end = nextStart;
         // The last page is clamped to the list size. With 70 emojis, page 2 starts at 68 and
         // nextStart is 102, so end becomes 70 and the page holds 2 emojis.
         if (nextStart >= this.emojiList.size()) {
            end = this.emojiList.size();
         }

         // subList pages are views backed by emojiList rather than separate copies.
         pages.add(this.emojiList.subList(start, end));
      }

      ViewPager2 pager = this.viewPager;
      if (pager != null) {
         pager.setAdapter(new EmojiViewPagerAdapter(pages, new EmojiPageEmojiListener(this)));
      }

      pager = this.viewPager;
      if (pager != null) {
         // The pager keeps up to two pages on each side of the current one built and attached.
         pager.setOffscreenPageLimit(2);
      }

      SlidingPageDot dot = this.slidingPageDot;
      if (dot != null) {
         int dotCount = this.pageCount;
         int visibility = View.VISIBLE;
         // With zero pages the dots are hidden and never bound.
         if (dotCount > 0) {
            dot.setMaxDisplayDotCnt(dotCount);
            SlidingPageDot currentDot = this.slidingPageDot;
            if (currentDot != null) {
               Integer currentTheme = this.theme;
               // Only theme 5 turns on dark dots, so the default theme of 1 gives light dots.
               currentDot.setDarkMode(currentTheme != null && currentTheme.intValue() == 5);
            }

            currentDot = this.slidingPageDot;
            if (currentDot != null) {
               // At construction selectedPage is still 0, so the first dot starts highlighted.
               currentDot.bindDots(this.pageCount, this.selectedPage);
            }
         } else {
            visibility = View.GONE;
         }

         dot.setVisibility(visibility);
      }

      pager = this.viewPager;
      if (pager != null) {
         // The callback is registered after the dots are bound, so its dot updates act on dots
         // that are already sized for pageCount.
         pager.registerOnPageChangeCallback(new EmojiPanelView$bindListener$1(this));
      }

      View delete = this.deleteView;
      if (delete != null) {
         // The delete view gets a click, a long-click and a touch listener, and each one is given
         // this panel.
         delete.setOnClickListener(new EmojiDeleteClickListener(this));
      }

      delete = this.deleteView;
      if (delete != null) {
         delete.setOnLongClickListener(new EmojiDeleteLongClickListener(this));
      }

      delete = this.deleteView;
      if (delete != null) {
         delete.setOnTouchListener(new EmojiDeleteTouchListener(this));
      }

   }

   public final Integer getTheme() {
      return this.theme;
   }

   public final void setOnEmojiPanelOperatedListener(OnEmojiPanelOperatedListener listener) {
      this.operatedListener = listener;
   }

   public interface OnEmojiPanelOperatedListener {
      void onDelete();

      void onDeleteLongPress();

      void onDeleteReleased();

      /**
       * previousPage is the panel's selectedPage from before the change, and currentPage is the
       * newly selected position.
       */
      void onEmojiPageChanged(int previousPage, int currentPage);

      void onEmojiSelected(String emoji);
   }
}
