/*
 * Declares typed references to the views of the audio player fragment's layout, so callers reach
 * the seek bar, the speed and voice rows, the book cover and the other widgets directly instead of
 * searching the view tree. The abstract class only stores the references handed to its
 * constructor. FragmentAudioPlayerBindingImpl locates the views and passes them in. Every field is
 * final and marked non-null, so it is set once at construction and cannot be reassigned.
 */
package com.fenrivel.novel.feature.audio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;

/**
 * Extends ViewDataBinding, which owns the root view and the rebind scheduling that the subclass
 * drives through its dirty flag.
 */
public abstract class FragmentAudioPlayerBinding extends ViewDataBinding {
   @NonNull
   public final ImageView backIcon;
   @NonNull
   public final SimpleDraweeView bookCover;
   @NonNull
   public final FrameLayout bookCoverLayout;
   @NonNull
   public final View catalogDivider;
   @NonNull
   public final FrameLayout chapterArea;
   @NonNull
   public final FrameLayout controlArea;
   @NonNull
   public final View controlBar;
   @NonNull
   public final ImageView feedbackIcon;
   @NonNull
   public final ImageView iconReadTheBook;
   @NonNull
   public final ImageView ivAddBookshelf;
   @NonNull
   public final ImageView ivReadTheBook;
   @NonNull
   public final ImageView ivTtsHint;
   @NonNull
   public final FrameLayout layoutChapterTip;
   @NonNull
   public final LinearLayout llCatalog;
   @NonNull
   public final LinearLayout llFunc;
   @NonNull
   public final LinearLayout llSpeed;
   @NonNull
   public final LinearLayout llVoice;
   @NonNull
   public final ConstraintLayout progressHintLayout;
   @NonNull
   public final RelativeLayout rlReadBookBelow;
   /**
    * The subclass takes rootLayout from binding slot 1 and swipeBackLayout from slot 0. Neither of
    * these two slots has an entry in the subclass's id map.
    */
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final SeekBar seekBar;
   @NonNull
   public final SwipeBackLayout swipeBackLayout;
   @NonNull
   public final TextView tvAudioDuration;
   @NonNull
   public final TextView tvAudioProgress;
   @NonNull
   public final TextView tvBookName;
   @NonNull
   public final TextView tvChapterName;
   @NonNull
   public final TextView tvSpeed;
   @NonNull
   public final TextView tvVoice;

   /**
    * The arguments arrive in the order in which the subclass reads them from its bindings array,
    * and that order differs from the field order; for example, rootLayout comes after chapterArea.
    * A new view must therefore be added at matching positions in both signatures. localFieldCount
    * is the number of observable fields tracked, and the subclass passes 0.
    */
   public FragmentAudioPlayerBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowUp, ImageView backIcon, SimpleDraweeView bookCover, FrameLayout bookCoverLayout, View catalogDivider, FrameLayout chapterArea, ConstraintLayout rootLayout, FrameLayout controlArea, View controlBar, ImageView feedbackIcon, ImageView iconReadTheBook, ImageView ivAddBookshelf, ImageView ivReadTheBook, ImageView ivTtsHint, FrameLayout layoutChapterTip, LinearLayout llCatalog, LinearLayout llFunc, LinearLayout llSpeed, LinearLayout llVoice, ConstraintLayout progressHintLayout, RelativeLayout rlReadBookBelow, SeekBar seekBar, SwipeBackLayout swipeBackLayout, TextView tvAudioDuration, TextView tvAudioHintDuration, TextView tvAudioHintProgress, TextView tvAudioHintSlash, TextView tvAudioProgress, TextView tvBookName, TextView tvChapterName, TextView tvMenuTtsTips, TextView tvSpeed, TextView tvVoice) {
      // The superclass must be constructed first, because it keeps the root view and the
      // observable-field count before any view field is assigned.
      super(bindingComponent, root, localFieldCount);
      this.backIcon = backIcon;
      this.bookCover = bookCover;
      this.bookCoverLayout = bookCoverLayout;
      this.catalogDivider = catalogDivider;
      this.chapterArea = chapterArea;
      this.controlArea = controlArea;
      this.controlBar = controlBar;
      this.feedbackIcon = feedbackIcon;
      this.iconReadTheBook = iconReadTheBook;
      this.ivAddBookshelf = ivAddBookshelf;
      this.ivReadTheBook = ivReadTheBook;
      this.ivTtsHint = ivTtsHint;
      this.layoutChapterTip = layoutChapterTip;
      this.llCatalog = llCatalog;
      this.llFunc = llFunc;
      this.llSpeed = llSpeed;
      this.llVoice = llVoice;
      this.progressHintLayout = progressHintLayout;
      this.rlReadBookBelow = rlReadBookBelow;
      this.rootLayout = rootLayout;
      this.seekBar = seekBar;
      this.swipeBackLayout = swipeBackLayout;
      this.tvAudioDuration = tvAudioDuration;
      this.tvAudioProgress = tvAudioProgress;
      this.tvBookName = tvBookName;
      this.tvChapterName = tvChapterName;
      this.tvSpeed = tvSpeed;
      this.tvVoice = tvVoice;
   }
}
