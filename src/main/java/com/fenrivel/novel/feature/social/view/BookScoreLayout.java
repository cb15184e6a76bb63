/*
 * Shows a book's star score, the user's own comment and the review count, using one of two layouts
 * picked by useLargeScore. Star taps, taps on the my-comment and more-comment rows, and pre-draw
 * events are sent to three optional listeners. The listeners are set through the setters and are
 * read each time an event fires, so they can be set or replaced at any time after construction.
 * The IBookScoreView setters fill the views, and every view lookup is null-checked because a
 * layout may not contain every id.
 */
package com.fenrivel.novel.feature.social.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.monitor.util.MonitorUtils;
import app.image.LogUtils2;
import app.consent.ui.CountFormatter;
import app.novel.feature.module.social.IBookScoreView;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.widget.CommonStarView;

import ebooks.reader.mytopia.R;

public class BookScoreLayout extends FrameLayout implements IBookScoreView {
   public static String TAG = BookScoreLayout.class.getSimpleName();
   public LayoutInflater inflater;
   public BookScoreLayout.OnPreDrawListener onPreDrawListener;
   public BookScoreLayout.OnTryOpenCommentDialogListener onTryOpenCommentDialogListener;
   public BookScoreLayout.OnTryOpenCommentListListener onTryOpenCommentListListener;
   public final boolean useLargeScore;
   public CommonStarView starView;
   public TextView tvMyComment;
   public TextView tvReviews;
   public LinearLayout layoutMyComment;
   public ConstraintLayout layoutMoreComment;

   // Bits of defaultsMask mark arguments that fall back to their default values.
   public BookScoreLayout(Context context,
      AttributeSet attrs,
      int defStyleAttr,
      LayoutInflater inflater,
      boolean useLargeScore,
      int defaultsMask) {
      // attrs is always passed to super as null, so XML attributes never reach this view. Bit 4
      // replaces defStyleAttr with 0; for example, defaultsMask 0x14 gives defStyleAttr 0 and a
      // small layout.
      super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
      if ((defaultsMask & 0x10) != 0) {
         // Bit 0x10 forces the small layout, whatever value was passed in.
         useLargeScore = false;
      }
      this.useLargeScore = useLargeScore;
      this.inflater = inflater;
      // The chosen layout is attached to this FrameLayout as its child. inflater is used directly
      // here, so it must not be null.
      inflater.inflate(useLargeScore ? R.layout.layout_book_score_v405 : R.layout.layout_book_score, this, true);
      LinearLayout layoutScore = findViewById(R.id.layout_score);
      starView = findViewById(R.id.star_view);
      TextView tvScoreDesc = findViewById(R.id.tv_rate_desc);
      tvMyComment = findViewById(R.id.tv_my_comment);
      tvReviews = findViewById(R.id.tv_book_reviews);
      ImageView ivReviewsArrow = findViewById(R.id.iv_book_reviews_arrow);
      layoutMyComment = findViewById(R.id.layout_my_comment);
      layoutMoreComment = findViewById(R.id.layout_more_book_comment);
      // The listener is only installed when the inflated layout has this view, which keeps the
      // constructor from failing on a layout without it.
      if (starView != null) {
         starView.setOnStarClickListener(new CommonStarView.OnStarClickListener() {
            public boolean onStarClick(int starIndex, float score) {
               // Only the tapped star's score is forwarded; starIndex is dropped. The field is
               // read at tap time, so a listener set after construction still receives taps.
               if (onTryOpenCommentDialogListener != null) {
                  BookScoreLayout.OnTryOpenCommentDialogListener listener = onTryOpenCommentDialogListener;
                  listener.onTryOpenCommentDialog(score);
               }
               return false;
            }
         });
      }

      if (layoutMyComment != null) {
         // The my-comment row and the more-comment area both lead to the same comment-list
         // callback.
         layoutMyComment.setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
               if (onTryOpenCommentListListener != null) {
                  BookScoreLayout.OnTryOpenCommentListListener listener = onTryOpenCommentListListener;
                  listener.onTryOpenCommentList();
               }

            }
         });
      }

      if (layoutMoreComment != null) {
         layoutMoreComment.setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
               if (onTryOpenCommentListListener != null) {
                  BookScoreLayout.OnTryOpenCommentListListener listener = onTryOpenCommentListListener;
                  listener.onTryOpenCommentList();
               }

            }
         });
      }

      // Registered for the life of the view, this runs before every draw, so onPreDraw can fire
      // many times. Returning true lets each draw go ahead.
      this.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
         public boolean onPreDraw() {
            if (onPreDrawListener != null) {
               BookScoreLayout.OnPreDrawListener listener = onPreDrawListener;
               listener.onPreDraw();
            }

            return true;
         }
      });
   }

   public final void setOnTryOpenCommentDialogListener(OnTryOpenCommentDialogListener listener) {
      onTryOpenCommentDialogListener = listener;
   }

   public final void setOnTryOpenCommentListListener(OnTryOpenCommentListListener listener) {
      onTryOpenCommentListListener = listener;
   }

   public final void setOnPreDrawListener(OnPreDrawListener listener) {
      onPreDrawListener = listener;
   }

   /**
    * The text is set first. The row is then hidden with GONE, which frees its space, when the
    * comment is null or empty according to MonitorUtils.isEmptyString.
    */
   public void setBookComment(String comment) {
      if (tvMyComment != null) {
         tvMyComment.setText(comment);
      }

      LinearLayout myCommentLayout;
      if (layoutMyComment != null) {
         myCommentLayout = layoutMyComment;
         myCommentLayout.setVisibility(MonitorUtils.isEmptyString(comment) ? GONE : VISIBLE);
      }

      LogUtils2.infoLogAlt(TAG, "setBookComment comment: " + comment);
   }

   @Override
   public void setBookStar(Float score) {
      // A null score leaves the star view unchanged and logs nothing.
      if (score != null) {
         if (starView != null) {
            starView.setScore(score);
         }

         LogUtils2.infoLogAlt(TAG, "setBookStar score: " + score);
      }

   }

   @Override
   public void setCommentCount(Long commentCount) {
      // Null, zero or negative counts show a fixed string. Positive counts are formatted by
      // CountFormatter and put into the plural string.
      if (commentCount == null || commentCount <= 0L) {
         if (tvReviews != null) {
            tvReviews.setText(this.getResources().getString(R.string.comment_book_lastchapter_allbookcomments0));
         }
      } else {
         String countsStr = CountFormatter.INSTANCE.formatCount(commentCount, false);
         // The plural form is chosen from commentCount.intValue(), while the number shown is
         // countsStr. Resources come from the application context, not from this view.
         String showStr = BaseApplication.getContext().getResources().getQuantityString(R.plurals.comment_book_lastchapter_allbookcomments, commentCount.intValue(), countsStr);
         if (tvReviews != null) {
            tvReviews.setText(showStr);
         }
      }

      LogUtils2.infoLogAlt(TAG, "setCommentCount commentCount: " + commentCount);
   }

   @Override
   public View getView() {
      // Returns this view itself, so callers of the interface can add it to a hierarchy.
      return this;
   }

   public interface OnPreDrawListener {
      void onPreDraw();
   }

   public interface OnTryOpenCommentDialogListener {
      void onTryOpenCommentDialog(float score);
   }

   public interface OnTryOpenCommentListListener {
      void onTryOpenCommentList();
   }
}
