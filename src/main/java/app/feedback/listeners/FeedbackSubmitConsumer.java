/*
 * Handles an event passed to accept, whose value is ignored, in one of three ways chosen from the
 * dialog's state. A comic book only forwards the tap to the item click listener. A book whose last
 * download state equals COMPLETE is deleted on an io thread behind a loading dialog. Any other
 * book opens the download dialog of the IBookDownload service. Each path reports a click event
 * first.
 */
package app.feedback.listeners;

import android.content.Context;

import app.download.model.DownloadStatus;
import app.common.ui.dialog.LoadingDialog2;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;
import analytics.event.Params;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitConsumer implements Consumer<Object> {
   public final FeedbackAnimationDialog dialog;

   @Override
   public final void accept(Object it) {
      ApiBookInfo bookInfo;
      String bookId = null;
      boolean isInterFeed;
      // With no book info, accept returns without reporting anything.
      if (this.dialog.bookInfo != null) {
         // Comics report download_book but start no download here; the rest is left to the item
         // click listener, if one is set.
         if (this.dialog.isComicBook()) {
            if (this.dialog.itemClickListener != null) {
               this.dialog.itemClickListener.onItemClick();
            }

            String clickContent;
            // Source book_detail_rate reports click_page with is_inter_feed set to 1 or 0. Any
            // other source reports click_reader_more with a null genre. The same split repeats in
            // the branches below.
            if (Intrinsics.areEqual(this.dialog.source, "book_detail_rate")) {
               bookId = null;
               bookInfo = this.dialog.bookInfo;
               if (bookInfo != null) {
                  bookId = bookInfo.id;
               }

               isInterFeed = this.dialog.isInterFeed;
               clickContent = "download_book";
               Intrinsics.checkNotNullParameter(clickContent, "clickContent");
               Params params = new Params();
               params.put("book_id", bookId);
               if (isInterFeed) {
                  params.put("is_inter_feed", "1");
               } else {
                  params.put("is_inter_feed", "0");
               }

               params.put("clicked_content", clickContent);
               ReportManager.onReport("click_page", params);
            } else {
               bookId = null;
               bookInfo = this.dialog.bookInfo;
               if (bookInfo != null) {
                  bookId = bookInfo.id;
               }

               clickContent = "download_book";
               Intrinsics.checkNotNullParameter(clickContent, "clickContent");
               Params params = new Params();
               params.put("book_id", bookId);
               params.put("genre", null);
               params.put("clicked_content", clickContent);
               ReportManager.onReport("click_reader_more", params);
            }
         } else if (this.dialog.lastDownloadState == DownloadStatus.COMPLETE.getValue()) {
            String clickContent;
            if (Intrinsics.areEqual(this.dialog.source, "book_detail_rate")) {
               bookId = null;
               bookInfo = this.dialog.bookInfo;
               if (bookInfo != null) {
                  bookId = bookInfo.id;
               }

               isInterFeed = this.dialog.isInterFeed;
               clickContent = "delete_download_book";
               Intrinsics.checkNotNullParameter(clickContent, "clickContent");
               Params params = new Params();
               params.put("book_id", bookId);
               if (isInterFeed) {
                  params.put("is_inter_feed", "1");
               } else {
                  params.put("is_inter_feed", "0");
               }

               params.put("clicked_content", clickContent);
               ReportManager.onReport("click_page", params);
            } else {
               bookId = null;
               bookInfo = this.dialog.bookInfo;
               if (bookInfo != null) {
                  bookId = bookInfo.id;
               }

               clickContent = "delete_download_book";
               Intrinsics.checkNotNullParameter(clickContent, "clickContent");
               Params params = new Params();
               params.put("book_id", bookId);
               params.put("genre", null);
               params.put("clicked_content", clickContent);
               ReportManager.onReport("click_reader_more", params);
            }

            bookInfo = this.dialog.bookInfo;
            if (bookInfo != null) {
               // Live-audio entries delete the related novel's id instead of their own, so the id
               // deleted may differ from the id reported above.
               if (this.dialog.isLiveAudio(bookInfo)) {
                  bookId = bookInfo.relatedNovelBookid;
               } else {
                  bookId = bookInfo.id;
               }

               // Stored on the dialog, replacing any earlier loading dialog, and shown before the
               // delete starts.
               this.dialog.loadingDialog = new LoadingDialog2(this.dialog.getContext());
               this.dialog.loadingDialog.show();
               // Delete the downloaded book off the main thread, then report back on it
               BookDeleteSubscriber request = new BookDeleteSubscriber(bookId);
               (new io.reactivex.internal.operators.single.SingleCreate(request)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteSuccessConsumer(this.dialog, bookId), new DeleteDownloadFailConsumer(this.dialog, bookId));
            }
         } else {
            String clickContent;
            if (Intrinsics.areEqual(this.dialog.source, "book_detail_rate")) {
               bookId = null;
               bookInfo = this.dialog.bookInfo;
               if (bookInfo != null) {
                  bookId = bookInfo.id;
               }

               isInterFeed = this.dialog.isInterFeed;
               clickContent = "download_book";
               Intrinsics.checkNotNullParameter(clickContent, "clickContent");
               Params params = new Params();
               params.put("book_id", bookId);
               if (isInterFeed) {
                  params.put("is_inter_feed", "1");
               } else {
                  params.put("is_inter_feed", "0");
               }

               params.put("clicked_content", clickContent);
               ReportManager.onReport("click_page", params);
            } else {
               bookId = null;
               bookInfo = this.dialog.bookInfo;
               if (bookInfo != null) {
                  bookId = bookInfo.id;
               }

               clickContent = "download_book";
               Intrinsics.checkNotNullParameter(clickContent, "clickContent");
               Params params = new Params();
               params.put("book_id", bookId);
               params.put("genre", null);
               params.put("clicked_content", clickContent);
               ReportManager.onReport("click_reader_more", params);
            }

            // Any state other than COMPLETE lands here and opens the download dialog.
            IBookDownload bookDownload = ServiceLocator.get(IBookDownload.class);
            Context context = this.dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Uses dialog.bookId, a separate field from the bookInfo.id reported above.
            String downloadBookId = this.dialog.bookId;
            boolean adPrivilege = this.dialog.hasAdPrivilege();
            String source = this.dialog.source;
            // DownloadBookAction receives the dialog so the download dialog's callback can act on
            // it.
            DownloadBookAction callback = new DownloadBookAction(this.dialog);
            bookDownload.showDownloadDialog(context, downloadBookId, adPrivilege, source, callback);
         }
      }

   }

   public FeedbackSubmitConsumer(FeedbackAnimationDialog dialog) {
      this.dialog = dialog;
   }
}
