/*
 * Shows a bottom-sheet dialog that offers one book from a list cell, with its cover, its name, a
 * title built from the cell name, a read button and a close button. The constructor binds the
 * views and the book, sets the title, and wires both buttons to throttled click listeners:
 * RecallReadClickListener reports the click and opens the book detail page, and QuitClickListener
 * reports a quit event. realShow sets up the window, calls the show callback, reports the show and
 * then displays the dialog. setTitle fits the title into four lines by measuring it after layout
 * and rebuilding it with an ever shorter book name while it is too long, keeping cachedTitleFormat
 * and cachedBookName between passes.
 */
package app.main.completerecall;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import core.common.lib.player.callback.AppUtils;
import app.activity.ActivityRecordManager;
import app.talvetix.cell.BookListCell;
import app.book.model.ItemDataModel;
import b.t.b.sequel.BookRecallReporter;
import app.image.ClickObservables;
import app.image.HtmlTagHandler;
import app.common.ui.dialog.QueueDialog;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CompleteRecallDialog extends QueueDialog {
    public TextView bookNameTv;
    /**
     * The book the dialog offers; both click listeners read its bookId, and it is passed to
     * onShowMethod and to the show report.
     */
    public final ItemDataModel book;
    /**
     * Source of the title text and, through getBookList, of the list handed on when the book
     * detail page is opened.
     */
    public final BookListCell cellModel;
    /**
     * Cell name with the book name replaced by %1$s. It is null until the first too-long pass
     * builds it, and later passes reuse it instead of splitting the cell name again.
     */
    public String cachedTitleFormat;
    /**
     * Called with the book in realShow, before the show is reported and the dialog is displayed.
     */
    public final Function1<ItemDataModel, Unit> onShowMethod;
    public View rootView;
    public TextView titleTv;
    public ImageView closeIv;
    public BookCoverView bookCoverView;
    public View readBtn;
    /**
     * Book name placed into the title, cut shorter on each pass that still finds the title over
     * four lines.
     */
    public String cachedBookName;

    /**
     * With bit 4 of i set, itemDataModel is ignored, and an empty book list makes get(0) throw.
     * The layout must be set before any findViewById call. Each view lookup is checked for null,
     * and a missing field throws UninitializedPropertyAccessException under its field name.
     */
    public CompleteRecallDialog(Context context, BookListCell bookListCell, ItemDataModel itemDataModel, Function1 function1, int i) {
        super(context, R.style.CommonDialog);
        // bit 4 of the mask selects the first book of the cell as the default book
        ItemDataModel book;
        if ((i & 4) != 0) {
            book = bookListCell.getBookList().get(0);
        } else {
            book = itemDataModel;
        }
        this.cellModel = bookListCell;
        this.book = book;
        this.onShowMethod = function1;
        setContentView(R.layout.layout_dialog_book_sequel);
        View findViewById = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_close)");
        this.closeIv = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_title)");
        this.titleTv = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_book_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_book_name)");
        this.bookNameTv = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.book_cover);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.book_cover)");
        this.bookCoverView = (BookCoverView) findViewById4;
        View findViewById5 = findViewById(R.id.root);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.root)");
        this.rootView = findViewById5;
        View findViewById6 = findViewById(R.id.read_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.read_btn)");
        this.readBtn = findViewById6;
        BookCoverView bookCoverView = this.bookCoverView;
        if (bookCoverView != null) {
            BookCoverView.bindBook$default(bookCoverView, this.book, new BookCoverView.ExtrasData(null, null, 3), false, null, 12, null);
            TextView textView = this.bookNameTv;
            if (textView != null) {
                textView.setText(this.book.bookName);
                // Title is set with fitToLines true. It stays INVISIBLE until the posted line
                // check has fitted it.
                setTitle(bookListCell.getCellName(), true);
                TextView textView2 = this.titleTv;
                if (textView2 != null) {
                    textView2.setVisibility(View.INVISIBLE);
                    View view = this.readBtn;
                    if (view != null) {
                        Map<String, ?> map = ClickObservables.subscriptions;
                        // throttleFirst lets the first tap through and drops further taps for 500
                        // ms, so a double tap opens the detail page once.
                        Observable.create(new ClickObservables.ClickOnSubscribe(view)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new RecallReadClickListener(this));
                        ImageView imageView = this.closeIv;
                        if (imageView != null) {
                            Observable.create(new ClickObservables.ClickOnSubscribe(imageView)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new QuitClickListener(this));
                            // Starts empty; the first over-long pass of the line check replaces it
                            // with the name taken from the cell name.
                            this.cachedBookName = "";
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("closeIv");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("readBtn");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("titleTv");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bookNameTv");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bookCoverView");
        throw null;
    }

    @Override // app.common.ui.dialog.QueueDialog
    public void realShow() {
        Window window = getWindow();
        // Without a window nothing happens: the callback, the show report and super.realShow are
        // all skipped.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full width and wrap height.
            attributes.width = -1;
            attributes.height = -2;
            // Pinned to the bottom with a slide animation and half dimming behind it.
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            window.setDimAmount(0.5f);
            // Back presses and outside taps don't close it; the two button listeners dismiss it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            this.onShowMethod.invoke(this.book);
            BookRecallReporter.reportShow$default(BookRecallReporter.INSTANCE, this.book.bookId, null, null, false, getPageName(), 14);
            super.realShow();
        }
    }

    /**
     * Returns the current tab name when the last visible activity is the main activity, and ""
     * otherwise. It serves as the page name in the show report and in the read button's report and
     * recorder.
     */
    public final String getPageName() {
        Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainFragmentActivity = null;
        if (lastVisibleActivity instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) lastVisibleActivity;
        }
        if (mainFragmentActivity == null) {
            return "";
        }
        return mainFragmentActivity.currentTabName();
    }

    /**
     * Renders str as HTML with <i> mapped to <mi>, so the handler below can give it the
     * origin-book-name text appearance; any other tag gets no span from the handler. With
     * fitToLines false, the text is capped at four lines with an ending ellipsis and shown at
     * once. With true, a posted check measures the line count after layout.
     */
    public final void setTitle(String str, boolean fitToLines) {
        Map<String, String> tagMap = new LinkedHashMap<>();
        tagMap.put("<i>", "<mi>");
        tagMap.put("</i>", "</mi>");
        Spanned htmlFormatText = AppUtils.formatHtmlText(str, tagMap, new HtmlTagHandler() {
            @Override // app.image.HtmlTagHandler
            public Object getSpanFor(String tag) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                if (Intrinsics.areEqual(tag, "mi")) {
                    return new TextAppearanceSpan(CompleteRecallDialog.this.getContext(), R.style.BookSequelDialogOriginBookName);
                }
                return null;
            }
        });
        TextView textView = this.titleTv;
        if (textView != null) {
            textView.setText(htmlFormatText);
            TextView textView2 = this.titleTv;
            if (textView2 != null) {
                // LinkMovementMethod lets link spans in the title take taps.
                textView2.setMovementMethod(LinkMovementMethod.getInstance());
                if (fitToLines) {
                    TextView textView3 = this.titleTv;
                    if (textView3 != null) {
                        // Posted so that getLineCount reflects the laid-out text; before layout it
                        // returns 0.
                        textView3.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                CompleteRecallDialog dialog = CompleteRecallDialog.this;
                                TextView textView4 = dialog.titleTv;
                                if (textView4 != null) {
                                    // Four lines or fewer ends the loop by showing the title; more
                                    // lines start or continue the shortening.
                                    if (textView4.getLineCount() > 4) {
                                        // title too long: put the book name into a format and shorten it
                                        String cachedFormat = dialog.cachedTitleFormat;
                                        String format;
                                        if (cachedFormat == null) {
                                            format = "";
                                        } else {
                                            format = cachedFormat;
                                        }
                                        if (cachedFormat == null) {
                                            // For "Read <i>Sea</i> now", turning </i> into <i> and
                                            // splitting gives ["Read ", "Sea", " now"], so index 1
                                            // is the name. The format becomes "Read <i>%1$s</i>
                                            // now".
                                            List<String> parts = StringsKt.split(StringsKt.replace(dialog.cellModel.getCellName(), "</i>", "<i>", false), new String[]{"<i>"}, false, 0);
                                            String bookName = CollectionsKt.getOrNull(parts, 1);
                                            // If there is no second part, or it is empty, the cell
                                            // name holds no marked book name. The raw cell name is
                                            // then set with fitToLines false and clipped to four
                                            // lines with an ellipsis.
                                            if (bookName == null || bookName.length() == 0) {
                                                dialog.setTitle(dialog.cellModel.getCellName(), false);
                                                return;
                                            }
                                            // Kept for later passes. The name is escaped below as
                                            // well, so a name such as "50%" is looked up as "50%%"
                                            // in the escaped cell name.
                                            dialog.cachedBookName = bookName;
                                            // Every occurrence of the name becomes %1$s; any other %
                                            // is doubled so only the name is formatted.
                                            format = StringsKt.replace(StringsKt.replace(dialog.cellModel.getCellName(), "%", "%%", false), StringsKt.replace(bookName, "%", "%%", false), "%1$s", false);
                                            dialog.cachedTitleFormat = format;
                                        }
                                        // A name of five characters or fewer is not cut further.
                                        // It is formatted into the title and set with fitToLines
                                        // false, which clips to four lines and shows the title.
                                        if (dialog.cachedBookName.length() <= 5) {
                                            String title = String.format(format, Arrays.copyOf(new Object[]{dialog.cachedBookName}, 1));
                                            Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
                                            dialog.setTitle(title, false);
                                            return;
                                        }
                                        // Removes the characters from max(1, end - 5) up to, but
                                        // not including, the last one, so the first and last
                                        // characters stay. For "Mountains", end is 8 and indices 3
                                        // to 7 go, leaving "Mous". For "Forest", end is 5 and
                                        // indices 1 to 4 go, leaving "Ft".
                                        int end = dialog.cachedBookName.length() - 1;
                                        dialog.cachedBookName = StringsKt.replaceRange(dialog.cachedBookName, Math.max(1, end - 5), end, "").toString();
                                        // Redrawn with fitToLines true, so another check follows
                                        // this pass.
                                        String title = String.format(format, Arrays.copyOf(new Object[]{dialog.cachedBookName + "..."}, 1));
                                        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
                                        // Each such pass posts a new check. Because the name loses
                                        // up to five characters per pass, the loop reaches the
                                        // five-character branch or the four-line exit.
                                        dialog.setTitle(title, true);
                                        return;
                                    }
                                    // The title fits, so the view, left INVISIBLE since the
                                    // constructor, is shown.
                                    TextView textView5 = dialog.titleTv;
                                    if (textView5 != null) {
                                        textView5.setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("titleTv");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("titleTv");
                                    throw null;
                                }
                            }
                        });
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("titleTv");
                    throw null;
                }
                TextView textView4 = this.titleTv;
                if (textView4 != null) {
                    textView4.setMaxLines(4);
                    TextView textView5 = this.titleTv;
                    if (textView5 != null) {
                        textView5.setEllipsize(TextUtils.TruncateAt.END);
                        TextView textView6 = this.titleTv;
                        if (textView6 != null) {
                            textView6.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("titleTv");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("titleTv");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTv");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("titleTv");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("titleTv");
            throw null;
        }
    }
}
