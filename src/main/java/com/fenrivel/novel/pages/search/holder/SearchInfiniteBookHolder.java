/*
 * Binds one book search result: the cover, the title, an author line that may show an alias or a
 * character name instead, an info line that may append an age or completion status, and a
 * description that may be shortened. Highlighted text from the SearchCellHighlight model is used
 * wherever it exists, with the first book's plain fields as the fallback. The constructor flag
 * picks the comic or novel layout. The comic label appears only when the first book is a comic.
 * After the views are filled, a cell click handler and an exposure report are attached for that
 * first book.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.talvetix.cell.BaseCellModel;
import app.book.model.ItemDataModel;
import app.book.model.SerializableBase;
import app.search.highlight.SearchCellHighlight;
import app.picture.PictureLoaderConfig;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.BookDetailOptConfig;
import app.image.ViewUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchInfiniteBookHolder<T extends SearchInfiniteBookHolder.BookCellData> extends BaseSearchHolder<T> {
    /**
     * These lookups run at construction. The comic label, its container and the character view are
     * null-checked before use, so a layout may omit them.
     */
    public final BookCoverView coverView = this.itemView.findViewById(R.id.book_cover);
    public final TextView bookNameView = this.itemView.findViewById(R.id.tv_book_name);
    public final TextView authorView = this.itemView.findViewById(R.id.tv_author);
    public final TextView bookInfoView = this.itemView.findViewById(R.id.tv_book_info);
    public final TextView bookDesView = this.itemView.findViewById(R.id.tv_book_des);
    public final TextView characterView = this.itemView.findViewById(R.id.tv_character);
    public final View comicLabelContainer = this.itemView.findViewById(R.id.comic_label_container);
    public final TextView comicLabelView = this.itemView.findViewById(R.id.infinite_comic_label_tv);

    /**
     * The shared model base for comic and novel results. The two subclasses only pass the cell
     * through and differ by type alone.
     */
    public static class BookCellData extends SearchCellHighlight {

        public BookCellData(CellViewData cellViewData) {
            super(cellViewData);
            Intrinsics.checkNotNullParameter(cellViewData, "cellViewData");
        }
    }

    public static final class ComicBookCellData extends BookCellData {
        public ComicBookCellData(CellViewData cellViewData) {
            super(cellViewData);
            Intrinsics.checkNotNullParameter(cellViewData, "cellViewData");
        }
    }

    public static final class NovelBookCellData extends BookCellData {
        public NovelBookCellData(CellViewData cellViewData) {
            super(cellViewData);
            Intrinsics.checkNotNullParameter(cellViewData, "cellViewData");
        }
    }

    public SearchInfiniteBookHolder(ViewGroup parent, boolean isComic) {
        // Comic cells inflate their own layout, and the field lookups run against whichever layout
        // was inflated.
        super(isComic ? R.layout.item_search_singlebook_comic : R.layout.item_search_singlebook, parent);
    }

    @Override // com.fenrivel.novel.pages.search.holder.BaseSearchHolder
    public void bindData(T data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data, position);
        boolean hasBooks = true;
        // Only the first book of the list is shown. When the list is null or empty, or its first
        // entry is null, none of the views below are updated.
        if (data.getBookList() == null || data.getBookList().isEmpty()) {
            hasBooks = false;
        }
        if (hasBooks && data.getBookList().get(0) != null) {
            BaseSearchHolder.bindBookCover$default(this, this.coverView, data.getBookList().get(0), true, false, null, 24, null);
            if (data.getBookList().get(0).isComic()) {
                TextView textView = this.comicLabelView;
                if (textView != null) {
                    // A non-empty PictureLoaderConfig.cacheKey is used as the comic label. When it
                    // is empty, the label falls back to the common comics string.
                    String comicLabel = PictureLoaderConfig.cacheKey;
                    if (comicLabel.length() == 0) {
                        comicLabel = BaseApplication.getAppContext().getString(R.string.common_comics);
                        Intrinsics.checkNotNullExpressionValue(comicLabel, "BaseApplication.getConte\u2026g(R.string.common_comics)");
                    }
                    textView.setText(comicLabel);
                }
                TextView textView2 = this.comicLabelView;
                if (textView2 != null) {
                    // The label uses color_303030 when the query targets comics and color_888888
                    // otherwise.
                    textView2.setTextColor(data.isComicQueryType() ? ContextCompat.getColor(getContext(), R.color.color_303030) : ContextCompat.getColor(getContext(), R.color.color_888888));
                }
                View view = this.comicLabelContainer;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                View view2 = this.comicLabelContainer;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
            }
            TextView textView3 = this.bookNameView;
            SearchCellHighlight.HighlightText titleHighlight = data.titleHighlight;
            CharSequence bookName;
            // The highlighted title wins. The plain book name is used only when the title
            // highlight or its text is null.
            if (titleHighlight == null || (bookName = titleHighlight.highlightedText) == null) {
                bookName = data.getBookList().get(0).bookName;
            }
            textView3.setText(bookName);
            SearchCellHighlight.HighlightText aliasText = data.aliasHighlight;
            CharSequence aliasName = aliasText != null ? aliasText.highlightedText : null;
            // An alias counts only when its highlighted text is non-empty, so an empty alias
            // highlight is treated as no alias.
            boolean hasAlias = !(aliasName == null || aliasName.length() == 0);
            boolean isSearchBook = data.getCellType() == NovelShowType.WD_SEARCH_BOOK.getValue();
            CharSequence roleName = data.getBookList().get(0).role;
            boolean showRole = false;
            // The character name replaces the author only when all of these hold: the cell is
            // WD_SEARCH_BOOK, the query is a role-name query, the book's role is non-empty, a role
            // highlight text exists, and there is no alias. For example, a role-name query that
            // also matched an alias still shows the alias.
            if (isSearchBook && data.isRoleNameQueryType() && !TextUtils.isEmpty(roleName)) {
                SearchCellHighlight.HighlightText roleText = data.roleHighlight;
                if ((roleText != null ? roleText.highlightedText : null) != null && !hasAlias) {
                    showRole = true;
                }
            }
            if (!showRole) {
                TextView textView4 = this.authorView;
                CharSequence authorText;
                // The author line takes the alias highlight first, then the author highlight, then
                // the plain author. The character label is hidden in this branch.
                if (hasAlias) {
                    SearchCellHighlight.HighlightText aliasHighlight = data.aliasHighlight;
                    authorText = aliasHighlight != null ? aliasHighlight.highlightedText : null;
                } else {
                    SearchCellHighlight.HighlightText authorHighlight = data.authorHighlight;
                    if (authorHighlight != null) {
                        authorText = authorHighlight.highlightedText;
                        if (authorText == null) {
                            authorText = data.getBookList().get(0).author;
                        }
                    } else {
                        authorText = data.getBookList().get(0).author;
                    }
                }
                textView4.setText(authorText);
                TextView textView5 = this.characterView;
                if (textView5 != null) {
                    textView5.setVisibility(View.GONE);
                }
            } else {
                TextView textView6 = this.authorView;
                SearchCellHighlight.HighlightText roleHighlight = data.roleHighlight;
                // The highlighted role replaces the plain role only when both the highlight and
                // its text exist.
                if (roleHighlight != null) {
                    SpannableString roleHighlightText = roleHighlight.highlightedText;
                    if (roleHighlightText != null) {
                        roleName = roleHighlightText;
                    }
                }
                textView6.setText(roleName);
                TextView textView7 = this.characterView;
                if (textView7 != null) {
                    textView7.setText(getContext().getString(R.string.common_charactername) + " ");
                }
                TextView textView8 = this.characterView;
                if (textView8 != null) {
                    textView8.setVisibility(View.VISIBLE);
                }
            }
            // Both suffixes need a WD_SEARCH_BOOK cell. The 18+ suffix also needs the book's
            // ageRange to be at least 18 and an age-range query. When both apply, the age branch
            // runs and the status is never shown.
            boolean showStatus = isSearchBook && data.isCreationStatuesQueryType();
            boolean isAdult = data.getBookList().get(0).ageRange >= 18 && isSearchBook && data.isAgeRangeQueryType();
            String recommendInfo = data.getBookList().get(0).recommendInfo;
            if (!isAdult && !showStatus) {
                this.bookInfoView.setText(recommendInfo);
            } else if (isAdult) {
                String infoText = recommendInfo + " | 18+";
                Intrinsics.checkNotNullExpressionValue(infoText, "StringBuilder()\n        \u2026              .toString()");
                SearchCellHighlight.HighlightText ageText = data.ageRangeHighlight;
                CharSequence ageHighlight = ageText != null ? ageText.highlightedText : null;
                // The range starts at recommendInfo.length() + 3 to skip " | ". For example,
                // "Fantasy" (7 characters) gives "Fantasy | 18+", a start of 10 and a length of 3.
                if (!(ageHighlight == null || ageHighlight.length() == 0)) {
                    // highlight the trailing "18+" part
                    List list = AppUtilsKt.singletonListOf(CollectionsKt.listOf(new Long[]{recommendInfo.length() + 3L, 3L}));
                    this.bookInfoView.setText(buildHighlightedText(infoText, list));
                } else {
                    this.bookInfoView.setText(infoText);
                }
            } else {
                String statusText = getContext().getString(data.getBookList().get(0).isFinished ? R.string.common_book_status_completed : R.string.common_book_status_ongoing);
                Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(\n     \u2026ongoing\n                )");
                String infoText = recommendInfo + " | " + statusText;
                Intrinsics.checkNotNullExpressionValue(infoText, "StringBuilder()\n        \u2026              .toString()");
                // The status is highlighted only when the queried finished flag equals the book's
                // own flag. For example, "Romance | Completed" would start at 7 + 3 = 10 and cover
                // 9 characters.
                if (data.isFinishedQueryType() == data.getBookList().get(0).isFinished) {
                    // highlight the status part after the separator
                    List list = AppUtilsKt.singletonListOf(CollectionsKt.listOf(new Long[]{recommendInfo.length() + 3L, statusText.length() * 1L}));
                    this.bookInfoView.setText(buildHighlightedText(infoText, list));
                } else {
                    this.bookInfoView.setText(infoText);
                }
            }
            SearchCellHighlight.HighlightText abstractHighlight = data.abstractHighlight;
            CharSequence abstractText;
            if (abstractHighlight == null || (abstractText = abstractHighlight.highlightedText) == null) {
                abstractText = data.getBookList().get(0).abstractInfo;
            }
            Object aBValue = SsConfigManager.getValue("bad_phone_opt_v320", new BookDetailOptConfig(false, false, false, false, 15));
            Intrinsics.checkNotNullExpressionValue(aBValue, "getABValue(CONFIG_KEY, getDefault())");
            // With the config's item-text option on, a plain abstract is cut to its first 120
            // characters through subSequenceSafe. A SpannableString highlight is always shown
            // whole, which keeps its spans. The second argument to getValue is the default config.
            if (((BookDetailOptConfig) aBValue).getItemTextOpt() && !(abstractText instanceof SpannableString)) {
                this.bookDesView.setText(ViewUtils.subSequenceSafe(abstractText, 0, 120));
            } else {
                this.bookDesView.setText(abstractText);
            }
            View cellView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(cellView, "itemView");
            ItemDataModel bookModel = data.getBookList().get(0);
            Object boundData = this.currentItem;
            Intrinsics.checkNotNullExpressionValue(boundData, "boundData");
            // Reports data.pinned, the model's own position, rather than the adapter position
            // argument.
            BaseSearchHolder.bindCellClickDefault(this, cellView, bookModel, (BaseCellModel) boundData, data.pinned, data.getBookList(), null, 32, null);
            BaseSearchHolder.reportItemExposureDefault(this, this, (SerializableBase) data.getBookList().get(0), data, data.pinned, getResultTypeName(), null, 32, null);
        }
    }
}
