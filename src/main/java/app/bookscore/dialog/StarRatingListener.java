/*
 * Handles a star tap in the book comment dialog. It first passes the tap to the dialog's own star
 * listener. While the dialog isn't expanded, it starts a login for signed-out users or switches to
 * edit mode, and reports a popup click. Last, it compares the tapped score and current text with
 * the comment held in the presenter's live data to enable or disable submitting.
 */
package app.bookscore.dialog;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import app.account.AccountManager2;
import app.book.model.BookCategory;
import app.comment.helper.CommentHelper;
import app.onetap.login.OneTapLogin;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.resource.Resource;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.CommentModel;
import analytics.event.Params;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.widget.CommonStarView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class StarRatingListener implements CommonStarView.OnStarClickListener {
   public final BookCommentDialog dialog;

   public StarRatingListener(BookCommentDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onStarClick(int index, float score) {
      BookCommentDialog.OnStarClickListener starClickListener = this.dialog.starClickListener;
      if (starClickListener != null) {
         starClickListener.onStarClick(index, score);
      }

      // The login-or-edit step and the analytics report run only while isExpanded is false; once
      // expanded, taps only update the submit state below.
      if (!this.dialog.isExpanded) {
         AccountManager2 accountManager = AccountManager2.INSTANCE;
         if (!AccountManager2.getInstance().isLoggedIn()) {
            FrameLayout dialogView = this.dialog;
            Activity activity = AppUtils.getActivity(dialogView.getContext());
            Objects.requireNonNull(dialogView);
            if (activity != null) {
               // The activity is cast to AbsActivity, so this path requires the dialog to be
               // hosted in an AbsActivity subclass.
               AbsActivity absActivity = (AbsActivity) activity;
               PageRecorder pageRecorder = new PageRecorder();
               // The extras need_close=1 and enter_from=book_comment go with the request as
               // trackParams; the request also sets login type book_comment and turns showOneTap
               // off.
               pageRecorder.extraInfo.put("need_close", "1");
               pageRecorder.extraInfo.put("enter_from", "book_comment");
               OneTapLogin.LoginRequest loginRequest = new OneTapLogin.LoginRequest("comment");
               loginRequest.showOneTap = false;
               loginRequest.activity = absActivity;
               loginRequest.trackParams = pageRecorder;
               loginRequest.loginType = "book_comment";
               OneTapLogin oneTapLogin = OneTapLogin.getInstance();
               OneTapLogin.getInstance().startOneTap(loginRequest);
            }
         } else {
            this.dialog.showEditMode();
         }

         // Genre comes from the presenter's view model; with no presenter or no genre, the event
         // carries a null genre, and it is sent whether or not the user is logged in.
         CommentHelper presenter = this.dialog.presenter;
         BookCategory category;
         if (presenter != null) {
            category = presenter.viewModel.genre;
         } else {
            category = null;
         }

         Intrinsics.checkNotNullParameter("mark", "clickedContent");
         Params params = new Params();
         params.put("popup_type", "book_comment_guide");
         params.put("clicked_content", "mark");
         Object genre;
         if (category != null) {
            genre = Integer.valueOf(category.getValue());
         } else {
            genre = null;
         }

         params.put("genre", genre);
         ReportManager.reportEvent("popup_click", params);
      }

      BookCommentDialog commentDialog = this.dialog;
      // The float score is truncated, so 3.5 becomes 3 before the comparison.
      int newScore = (int) score;
      EditText editText = commentDialog.feedbackEditText;
      // String.valueOf turns a missing edit text into the string "null", which is then compared as
      // text.
      String newText = String.valueOf(editText != null ? editText.getText() : null);
      CommentHelper textPresenter = commentDialog.presenter;
      String oldText;
      label81: {
         // oldText is the text of the comment in commentLiveData's current value; a missing
         // presenter, live data, resource or data leaves it null.
         if (textPresenter != null) {
            LiveData commentData = textPresenter.viewModel.commentLiveData;
            if (commentData != null) {
               Resource resource = (Resource) commentData.getValue();
               if (resource != null) {
                  CommentModel comment = (BookCommentModel) resource.data;
                  if (comment != null) {
                     oldText = comment.text;
                     break label81;
                  }
               }
            }
         }

         oldText = null;
      }

      // oldScore comes from the same comment and stays null when there is no saved comment, which
      // always enables submitting.
      Integer oldScore = null;
      CommentHelper scorePresenter = commentDialog.presenter;
      if (scorePresenter != null) {
         LiveData commentData = scorePresenter.viewModel.commentLiveData;
         if (commentData != null) {
            Resource resource = (Resource) commentData.getValue();
            if (resource != null) {
               CommentModel comment = (BookCommentModel) resource.data;
               if (comment != null) {
                  oldScore = comment.score;
               }
            }
         }
      }

      // Submitting is only allowed once the score or the text differs from the saved comment
      if (oldScore == null || newScore != oldScore.intValue() || !Intrinsics.areEqual(newText, oldText)) {
         // Example: with a saved score of 4 and text Nice, tapping four stars with the text
         // unchanged reaches disableSubmit, while tapping five stars reaches enableSubmit.
         this.dialog.enableSubmit();
      } else {
         this.dialog.disableSubmit();
      }

      return true;
   }
}
