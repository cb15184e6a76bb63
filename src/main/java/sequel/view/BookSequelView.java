/*
 * Builds and styles the sequel card for the first book of a recall cell. Views are resolved
 * lazily: reading any of them makes rootView inflate one of two layouts, chosen by a remote config
 * value, and findView looks ids up inside it. createView fills the cover, titles, categories and
 * abstract and reports a show event. setState recolours the card for a theme, while show and
 * createView adjust the top margin. The click handler is attached only when container is first
 * read, which happens through setState or a margin change.
 */
package sequel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.book.model.ItemDataModel;
import app.talvetix.cell.BookListCell;
import app.config.model.ConfigSubtypeA;
import app.image.ClickObservables;
import app.player.callback.AppUtils;
import app.reader.skin.SkinHelper;
import app.report2.PageRecorder;
import b.t.b.sequel.BookRecallReporter;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.view.factory.ViewController;

import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.bookreader.R;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"CheckResult"})
public final class BookSequelView implements ViewController {
    public final String fromId;
    public final BookListCell cellModel;
    public final Lazy rootView;
    public final Lazy analyticsParams;
    public final Lazy container;
    public final Lazy lineView;
    public final ItemDataModel bookInfo;
    public final Lazy bookCover;
    public final Lazy titleView;
    public final Lazy bookNameView;
    public final Lazy infoView;
    public final Lazy abstractView;
    public final Lazy readButton;
    public final Lazy textViews;

    public BookSequelView(final Context context, final String fromId, final BookListCell cellModel){
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cellModel, "cellModel");
        this.fromId = fromId;
        this.cellModel = cellModel;

        // Config group 1 selects the v2 layout and any other group the base one. For example,
        // group 1 yields 1, which is nonzero, so layout_book_sequel_line_view_v2 is inflated.
        this.rootView = AppUtilsKt.lazyUnsafe(() -> {
            return LayoutInflater.from(context).inflate((SsConfigManager.getValue("book_end_sequel_opt_v420", new ConfigSubtypeA()).getGroup() != 1 ? 0 : 1) != 0 ? R.layout.layout_book_sequel_line_view_v2 : R.layout.layout_book_sequel_line_view, null, false);
        });
        // Takes the result of pick("tab_name") on the context's page recorder, or a fresh recorder
        // when there is none, and adds module_name and from_id. It is built once and shared by the
        // show and click reports.
        this.analyticsParams = AppUtilsKt.lazyUnsafe(() -> {
            var pageRecorder = AppUtils.getPageRecordFromObject(context);
            PageRecorder pick = pageRecorder != null ? pageRecorder.pick("tab_name") : null;
            if (pick == null) {
                PageRecorder pageRecorder2 = new PageRecorder();
                pick = pageRecorder2;
            }

            PageRecorder pageRecorder3 = pick;
            pageRecorder3.params.put("module_name", "complete_next_season");
            pageRecorder3.params.put("from_id", this.fromId);
            return pageRecorder3;
        });
        this.container = AppUtilsKt.lazyUnsafe(() -> {
            var container = findView(this, R.id.root);
            // Subscribing inside this initializer means clicks are handled only after the
            // container is first read. throttleFirst passes the first click and drops the rest
            // within 500 ms; for example, taps at 0, 200 and 600 ms open the page twice.
            ClickObservables.clicks(container).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new SequelClickHandler(this, context));
            return container;
        });
        this.lineView = AppUtilsKt.lazyUnsafe(() -> findView(this, R.id.line));
        // Read eagerly, so the cell's book list must hold at least one entry when the view is
        // constructed.
        this.bookInfo = cellModel.getBookList().get(0);
        this.bookCover = AppUtilsKt.lazyUnsafe(() -> (BookCoverView) findView(this, R.id.book_cover));
        this.titleView = AppUtilsKt.lazyUnsafe(() -> (TextView) findView(this, R.id.tv_title));
        this.bookNameView = AppUtilsKt.lazyUnsafe(() -> (TextView) findView(this, R.id.tv_book_name));
        this.infoView = AppUtilsKt.lazyUnsafe(() -> (TextView) findView(this, R.id.tv_book_info));
        this.abstractView = AppUtilsKt.lazyUnsafe(() -> (TextView) findView(this, R.id.text_abstract));
        this.readButton = AppUtilsKt.lazyUnsafe(() -> (TextView) findView(this, R.id.btn_read));
        // Only these three views get the full-strength text colour in setState; the abstract and
        // info lines get dimmer shades.
        this.textViews = AppUtilsKt.lazyUnsafe(() -> {
            return SetsKt.setOf(new TextView[]{(TextView) this.titleView.getValue(), (TextView) this.bookNameView.getValue(), (TextView) this.readButton.getValue()});
        });
    }

    // Each lookup forces rootView to inflate if it has not yet, and findViewById gives null for an
    // id that the chosen layout lacks.
    public static final View findView(final BookSequelView sequelView, final int id) {
        Object value = sequelView.rootView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mRootView>(...)");
        return ((View) value).findViewById(id);
    }

    @Override
    public void show() {
        // A smaller margin than createView's 32 dp; the segment calls this when its insert mode
        // becomes 2.
        setTopMargin(16.0F);
    }

    @Override
    public void setState(int theme) {
        // Reading container here also wires the click handler if nothing has read it before.
        getContainer().setBackgroundColor(SkinHelper.instance.getC4Color(theme, 1.0F));
        Iterator<TextView> iterator = ((Set<TextView>) textViews.getValue()).iterator();

        while (iterator.hasNext()) {
            iterator.next().setTextColor(SkinHelper.instance.getC1Color(theme, 1.0F));
        }

        TextView abstractview = (TextView) abstractView.getValue();
        // findViewById gives null when the inflated layout has no text_abstract, so both uses of
        // abstractView check for it.
        if (abstractview != null) {
            abstractview.setTextColor(SkinHelper.instance.getC1Color(theme, 0.64F));
        }

        ((TextView) infoView.getValue()).setTextColor(SkinHelper.instance.getC1Color64(theme));
        ((TextView) readButton.getValue()).setBackgroundColor(SkinHelper.instance.getC1Color8(theme));
        ((View) lineView.getValue()).setBackgroundColor(SkinHelper.instance.getC1Color8(theme));
        // Theme 5 dims the cover to half opacity, and every other theme restores full opacity.
        if (theme == 5) {
            this.getBookCover().setBookCoverAlpha(0.5F);
        } else {
            this.getBookCover().setBookCoverAlpha(1.0F);
        }
    }

    @Override
    public View createView(final boolean withMargin) {
        Object value = rootView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mRootView>(...)");
        final View rootView = (View)value;
        BookCoverView.bindBook$default(this.getBookCover(), this.bookInfo, new BookCoverView.ExtrasData(null, null, 3), false, null, 12, null);
        ((TextView) this.titleView.getValue()).setText(this.cellModel.getCellName());
        ((TextView) this.bookNameView.getValue()).setText(this.bookInfo.bookName);
        // categoryInfo is the categories' JSON (as getCategoryList parses it): the line shows their names.
        java.util.List<String> categories = new java.util.ArrayList<>();
        // Names are kept in list order and joined with " | ", so two categories A and B show "A |
        // B", and an empty list leaves the line blank.
        for (app.book.model.CategoryInfo category : this.bookInfo.getCategoryList()) {
            categories.add(category.getName());
        }
        ((TextView) this.infoView.getValue()).setText(String.join(" | ", categories));
        var absTextView = (TextView) this.abstractView.getValue();
        if (absTextView != null) {
            absTextView.setText(this.bookInfo.abstractInfo);
        }

        final BookRecallReporter bookRecallReporter = BookRecallReporter.INSTANCE;
        // A show event is reported on every createView call, using the shared analytics params.
        BookRecallReporter.reportShow(bookRecallReporter, this.bookInfo.bookId, this.fromId, (PageRecorder) this.analyticsParams.getValue(), false, null, 16);
        // The 32 dp margin reads container too, so with this flag the click handler is wired
        // during createView.
        if (withMargin) {
            this.setTopMargin(32.0F);
        }

        return rootView;
    }

    // Converts dp to pixels using the container's context.
    public final void setTopMargin(float margin) {
        final ViewGroup.LayoutParams layoutparams = this.getContainer().getLayoutParams();
        FrameLayout.LayoutParams frameParams;
        // When the container's params are not FrameLayout params, including when it has none yet,
        // the margin is left unchanged.
        if (!(layoutparams instanceof FrameLayout.LayoutParams)) {
            frameParams = null;
        } else {
            frameParams = (FrameLayout.LayoutParams) layoutparams;
        }

        FrameLayout.LayoutParams params = frameParams;
        if (frameParams != null) {
                params.topMargin = AppUtils.dpToPx(this.getContainer().getContext(), margin);
                this.getContainer().setLayoutParams((ViewGroup.LayoutParams) params);
            }

    }

    public final BookCoverView getBookCover() {
        return (BookCoverView) bookCover.getValue();
    }

    public final View getContainer() {
        return (View) container.getValue();
    }
}
