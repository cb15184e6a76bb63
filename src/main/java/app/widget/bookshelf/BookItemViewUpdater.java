/*
 * Fills one bookshelf widget slot from the book at a given index. It sets the cover bitmap and
 * decides which overlay views show. It then sets the reading progress bar and binds the cover's
 * click to a link chosen by the book's state and kind. The instance is a Kotlin no-argument
 * function, so its work runs only when the caller calls invoke. Each view id list on the provider
 * is indexed by the same index as the book list, so those lists must stay aligned with items.
 */
package app.widget.bookshelf;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import app.book.model.BookCategory;
import app.book.model.BookKind;
import bookshelf.model.BookShelfModel;
import app.widget.scheme.SchemeUri;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import com.fenrivel.novel.rpc.model.TtsAvailability;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookItemViewUpdater extends Lambda implements Function0 {
   public final RemoteViews views;
   public final BookShelfWidgetUpdater provider;
   /**
    * Slot position; it must be a valid index into items and into each of the provider's view id
    * lists, or the list lookups throw IndexOutOfBoundsException.
    */
   public final int index;
   public final List<BookShelfModel> items;
   public final Bitmap cover;

   @Override
   public Object invoke() {
      this.views.setImageViewBitmap(((Number)this.provider.coverViewIds.get(this.index)).intValue(), this.cover);
      BookShelfModel book = this.items.get(this.index);
      boolean isStatusThreeOrTwo = AppUtilsKt.isStatusThreeOrTwo(book.status);
      // Visibility values are Android View constants: 0 is VISIBLE and 8 is GONE. The download
      // badge shows only for a downloaded book whose status is not three or two and whose
      // isOnShelf flag is false.
      int downViewVisible = book.isDownloaded && !isStatusThreeOrTwo && !book.isOnShelf ? 0 : 8;
      BookKind bookType = book.bookType;
      BookKind listenType = BookKind.LISTEN;
      int playViewVisibility = bookType == listenType ? 0 : 8;
      // For listen books this ends true only when ttsAvailability is non-empty and differs from
      // the string form of TtsAvailability.Available's value. Null or empty text counts as
      // available; other book kinds keep false.
      boolean availableNotListen = false;
      if (bookType == listenType) {
         CharSequence ttsAvailability = book.ttsAvailability;
         if (ttsAvailability != null && ttsAvailability.length() != 0) {
            availableNotListen = false;
         } else {
            availableNotListen = true;
         }

         // A null or empty value set the flag true above, so this branch resets it to false. A
         // non-empty value that matches Available's value also gives false; any other non-empty
         // value gives true.
         if (availableNotListen || Intrinsics.areEqual(book.ttsAvailability, String.valueOf(TtsAvailability.Available.getValue()))) {
            availableNotListen = false;
         } else {
            availableNotListen = true;
         }
      }

      int offCoverVisibility;
      // The off-shelf overlay stays hidden only when all three hold: status is neither three nor
      // two, isOnShelf is false, and the book is not an unavailable listen book.
      if (!isStatusThreeOrTwo && !book.isOnShelf && !availableNotListen) {
         offCoverVisibility = 8;
      } else {
         offCoverVisibility = 0;
      }

      this.views.setViewVisibility(((Number)this.provider.coverViewIds.get(this.index)).intValue(), 0);
      this.views.setViewVisibility(((Number)this.provider.updateViewIds.get(this.index)).intValue(), downViewVisible);
      this.views.setViewVisibility(((Number)this.provider.audioViewIds.get(this.index)).intValue(), playViewVisibility);
      this.views.setViewVisibility(((Number)this.provider.progressViewIds.get(this.index)).intValue(), 0);
      // This slot shows a book, so the add view is hidden while the shadow and progress bar are
      // shown.
      this.views.setViewVisibility(((Number)this.provider.addViewIds.get(this.index)).intValue(), 8);
      this.views.setViewVisibility(((Number)this.provider.shadowViewIds.get(this.index)).intValue(), 0);
      this.views.setViewVisibility(((Number)this.provider.offCoverViewIds.get(this.index)).intValue(), offCoverVisibility);
      RemoteViews remoteViews = this.views;
      int progressViewId = ((Number)this.provider.progressViewIds.get(this.index)).intValue();
      // The book's chapter count, which the shelf model keeps in bookVersion (its serialCount).
      int chapterCount = book.bookVersion;
      int progress = book.progressChapterIndex;
      // The bar's maximum is bookVersion. A negative chapter index such as -1 is clamped to 0, so
      // the bar starts empty instead of getting a value below its range.
      if (progress < 0) {
         progress = 0;
      }

      remoteViews.setProgressBar(progressViewId, chapterCount, progress, false);
      // books covered by the off-shelf overlay open the bookshelf tab instead of the reader
      if (offCoverVisibility == 0) {
         BookShelfWidgetUpdater widget = this.provider;
         int coverViewId = ((Number)widget.coverViewIds.get(this.index)).intValue();
         String bookId = book.bookId;
         BookKind shelfBookType = book.bookType;
         int position = this.index;
         String libraryTab = "0";
         // These checks throw on a null book id or book type, which aborts the whole slot update.
         Intrinsics.checkNotNullParameter(bookId, "bookId");
         Intrinsics.checkNotNullParameter(shelfBookType, "bookType");
         Intrinsics.checkNotNullParameter(libraryTab, "libraryTab");
         // The link targets the main screen with the query pairs tabName=bookshelf, librarytab=0,
         // bookId, booktype (the kind's value), viewposition (this slot index) and fromAnchor,
         // which reuses the libraryTab value "0".
         StringBuilder builder = new StringBuilder(SchemeUri.scheme);
         AppUtils.appendFourStrings(builder, ":", "//main", "?", "tabName");
         AppUtils.appendFourStrings(builder, "=", "bookshelf", "&", "librarytab");
         AppUtils.appendFourStrings(builder, "=", libraryTab, "&", "bookId");
         AppUtils.appendFourStrings(builder, "=", bookId, "&", "booktype");
         String uri = builder.append("=").append(shelfBookType.getValue()).append("&").append("viewposition").append("=").append(position).append("&").append("fromAnchor").append("=").append(libraryTab).toString();
         Intrinsics.checkNotNullExpressionValue(uri, "StringBuilder(SCHEME_NOV\u2026)\n            .toString()");
         widget.bindClickIntent(this.views, coverViewId, uri, "content");
      } else if (book.bookType == listenType) {
         BookShelfWidgetUpdater widget = this.provider;
         int coverViewId = ((Number)widget.coverViewIds.get(this.index)).intValue();
         String clickContent = "content";
         // Listen books without the overlay get an audio link from bindAudioIntent. A null title
         // becomes "" because bindAudioIntent rejects a null name. Arguments pass by position, so
         // lastChapterTitle fills the author slot and description fills targetChapterId, which
         // also must not be null.
         String genre = String.valueOf(book.bookCategory);
         String relatedNovelBookId = book.bookId;
         String bookId = book.bookId;
         String title = book.title;
         if (title == null) {
            title = "";
         }

         widget.bindAudioIntent(this.views, coverViewId, clickContent, genre, relatedNovelBookId, bookId, title, book.tags, book.lastChapterTitle, book.coverUrl, String.valueOf(book.chapterCount), book.language, book.description);
      } else if (book.bookCategory == BookCategory.NOVEL.getValue()) {
         // The trailing 2 is the default-argument mask of the generated helper, so the passed
         // false is replaced by the parameter's default.
         this.provider.bindClickIntent(this.views, ((Number)this.provider.coverViewIds.get(this.index)).intValue(), SchemeUri.readingUri$default(SchemeUri.INSTANCE, book.bookId, false, 2), "content");
      } else if (book.bookCategory == BookCategory.COMIC.getValue()) {
         // A book that matches none of these branches gets no click bound in this call.
         this.provider.bindClickIntent(this.views, ((Number)this.provider.coverViewIds.get(this.index)).intValue(), SchemeUri.comicReadUri$default(SchemeUri.INSTANCE, book.bookId, false, 2), "content");
      }

      return Unit.INSTANCE;
   }

   /**
    * super(0) declares the lambda's arity as zero, matching Function0.
    */
   public BookItemViewUpdater(RemoteViews views, BookShelfWidgetUpdater provider, int index, Bitmap cover, List<BookShelfModel> items) {
      super(0);
      this.views = views;
      this.provider = provider;
      this.index = index;
      this.cover = cover;
      this.items = items;
   }
}
