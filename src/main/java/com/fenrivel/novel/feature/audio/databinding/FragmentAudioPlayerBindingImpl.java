/*
 * Builds FragmentAudioPlayerBinding for an inflated root in three steps: it maps layout view ids
 * to fixed slots, lets the data-binding runtime collect the views into an array, and passes each
 * slot, cast to its type, to the base constructor. The layout binds no variables or observables,
 * so the rebind cycle only sets and clears a dirty flag. The constructor invalidates, the runtime
 * later calls executeBindings, and that call resets the flag to zero.
 */
package com.fenrivel.novel.feature.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;

import ebooks.reader.mytopia.audio.R;

public class FragmentAudioPlayerBindingImpl extends FragmentAudioPlayerBinding {
   @Nullable
   public static final SparseIntArray sparseIdMap;
   /**
    * Nonzero while a rebind is pending; it is read and written only while holding this object's
    * lock.
    */
   public long dirtyFlags;

   static {
      sparseIdMap = new SparseIntArray();
      sparseIdMap.put(R.id.control_bar, 2);
      sparseIdMap.put(R.id.back_icon, 3);
      sparseIdMap.put(R.id.iv_add_bookshelf, 4);
      sparseIdMap.put(R.id.feedback_icon, 5);
      sparseIdMap.put(R.id.book_cover_layout, 6);
      sparseIdMap.put(R.id.book_cover, 7);
      sparseIdMap.put(R.id.tv_book_name, 8);
      sparseIdMap.put(R.id.chapter_area, 9);
      sparseIdMap.put(R.id.tv_chapter_name, 10);
      sparseIdMap.put(R.id.iv_tts_hint, 11);
      sparseIdMap.put(R.id.progress_hint_layout, 12);
      sparseIdMap.put(R.id.tv_audio_hint_slash, 13);
      sparseIdMap.put(R.id.tv_audio_hint_progress, 14);
      sparseIdMap.put(R.id.tv_audio_hint_duration, 15);
      sparseIdMap.put(R.id.control_area, 16);
      sparseIdMap.put(R.id.tv_audio_progress, 17);
      sparseIdMap.put(R.id.tv_audio_duration, 18);
      sparseIdMap.put(R.id.seek_bar, 19);
      sparseIdMap.put(R.id.layout_chapter_tip, 20);
      sparseIdMap.put(R.id.arrow_up, 21);
      sparseIdMap.put(R.id.tv_menu_tts_tips, 22);
      sparseIdMap.put(R.id.rl_read_book_below, 23);
      sparseIdMap.put(R.id.iv_read_the_book, 24);
      sparseIdMap.put(R.id.icon_read_the_book, 25);
      sparseIdMap.put(R.id.ll_func, 26);
      sparseIdMap.put(R.id.ll_speed, 27);
      sparseIdMap.put(R.id.tv_speed, 28);
      sparseIdMap.put(R.id.ll_voice, 29);
      sparseIdMap.put(R.id.tv_voice, 30);
      sparseIdMap.put(R.id.catalog_divider, 31);
      sparseIdMap.put(R.id.ll_catalog, 32);
   }

   public FragmentAudioPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 33 slots cover indices 0 through 32. Slots 0 and 1 are not in sparseIdMap, so
      // mapBindings fills them from the views' tags, which is why the constructor clears those
      // tags afterwards.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sparseIdMap));
   }

   // Receives the views resolved by mapBindings, indexed as in sparseIdMap.
   private FragmentAudioPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[21], (ImageView)bindings[3], (SimpleDraweeView)bindings[7], (FrameLayout)bindings[6], (View)bindings[31], (FrameLayout)bindings[9], (ConstraintLayout)bindings[1], (FrameLayout)bindings[16], (View)bindings[2], (ImageView)bindings[5], (ImageView)bindings[25], (ImageView)bindings[4], (ImageView)bindings[24], (ImageView)bindings[11], (FrameLayout)bindings[20], (LinearLayout)bindings[32], (LinearLayout)bindings[26], (LinearLayout)bindings[27], (LinearLayout)bindings[29], (ConstraintLayout)bindings[12], (RelativeLayout)bindings[23], (SeekBar)bindings[19], (SwipeBackLayout)bindings[0], (TextView)bindings[18], (TextView)bindings[15], (TextView)bindings[14], (TextView)bindings[13], (TextView)bindings[17], (TextView)bindings[8], (TextView)bindings[10], (TextView)bindings[22], (TextView)bindings[28], (TextView)bindings[30]);
      // Starts with every bit set; invalidateAll below replaces this with 1 and asks for a rebind.
      this.dirtyFlags = -1L;
      // The tags were needed only to locate these two views during mapping, so they are cleared
      // here.
      this.rootLayout.setTag(null);
      this.swipeBackLayout.setTag(null);
      // Links the root view to this binding, so the runtime can find the binding again from the
      // view.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // There is nothing to bind, so pending work is simply marked done.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      // requestRebind runs outside the synchronized block, so the scheduling call does not hold
      // this object's monitor.
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never triggers a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // The layout declares no variables; any id is accepted and nothing is stored.
      return true;
   }
}
