/*
 * Builds and fills the comic catalog section of a catalog dialog. It shows a header with title,
 * author and cover, a chapter list with a footer, and a floating button that jumps back to the
 * chapter in the reading progress. attachToDialog has to run first, because it inflates the layout
 * and creates the list, adapter and button that the other methods read; those methods check these
 * fields for null rather than fail. updateCatalogInfo stores the progress, fills the adapter and
 * schedules a pre-draw scroll that centres the current chapter. CatalogScrollListener and the
 * button's click handler share the show and hide logic held here, and showing and hiding both
 * depend on the same config flag.
 */
package app.bookdetail.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.tools.view.helper.AppUtils;
import app.anim.CubicBezierInterpolator;
import analytics.event.Params;
import app.report2.ReportManager;
import app.common.ui.LayoutLoader;
import app.ui.listview.ListReadyPreDrawListener;
import app.image.ScreenUtils;
import app.image.ViewUtils;
import app.bookdetail.catalog.LoadErrorLogger;
import app.bookdetail.catalog.ReadChapterApplier;
import app.bookdetail.catalog.ReadChapterLoader;
import app.bookdetail.catalog.VolumeCatalogAdapter;
import detail.catalog.CatalogDialog;
import app.book.model.BookCategory;
import app.comic.reader.ComicCatalogItem;
import app.book.db.BookProgress;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ClickBackConfig;
import app.theme.color.ThemeColors;
import app.outline.gen.helper.Outlines;
import app.ui.screen.UiUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.belnevio.comic.lib.model.ComicCatalog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.shape.ShapeButton;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ComicCatalogPanel extends CatalogDialog.DialogSection {

    /**
     * Assigned only by attachToDialog and null before that call.
     */
    public ListView catalogList;
    /**
     * Reading progress whose chapterId marks the current chapter. updateCatalogInfo replaces it
     * and getCurrentChapterId reads it.
     */
    public BookProgress chapterInfo;
    /**
     * The book shown in the header, also used to decide whether the footer appears.
     * updateCatalogInfo does not replace it.
     */
    public ApiBookInfo bookInfo;
    public LayoutLoader binding;
    public final ComicCatalogPanel.ChapterClickListener listener;
    public VolumeCatalogAdapter adapter;
    /**
     * The easing curve shared by the return button's show and hide animations.
     */
    public final CubicBezierInterpolator interpolator;
    public View rootView;
    public View hotspotArea;
    public CatalogFootCommonView footView;
    /**
     * The floating jump-back button. It stays GONE at rest and is animated in by the scroll
     * listener and out by hideReturnButton.
     */
    public ShapeButton returnButton;

    /**
     * Receives the tapped row's adapter index, with headers excluded, and its chapter id, or an
     * empty string when there is none.
     */
    public interface ChapterClickListener {
        void onChapterClick(int position, String chapterId);
    }

    public ComicCatalogPanel(Context context, String bookId, ApiBookInfo bookInfo, int catalogCount, ComicCatalogPanel.ChapterClickListener listener) {
        super(context, bookId, catalogCount);
        this.bookInfo = bookInfo;
        this.listener = listener;
        this.interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0);
    }

    @Override
    public void bindTopView(View rootView) {
        this.rootView = rootView;
        ImageView sortIcon = null;
        TextView sortText = null;
        // With a null rootView every lookup below is skipped and the views stay null.
        if (rootView != null) {
            sortIcon = rootView.findViewById(R.id.title_chapter_sort);
            sortText = rootView.findViewById(R.id.tv_chapter_sort);
        }

        if (sortIcon != null) {
            ViewUtils.hide(sortIcon);
        }

        if (sortText != null) {
            ViewUtils.hide(sortText);
        }

        // Title, author, cover and the hotspot handler are set up only when book info exists.
        if (this.bookInfo != null) {
            ApiBookInfo info = this.bookInfo;
            if (info != null) {
                this.bookInfo = info;
            }

            TextView bookName = null;
            TextView author = null;
            SimpleDraweeView imageView = null;
            View hotspotArea = null;
            if (this.rootView != null) {
                bookName = this.rootView.findViewById(R.id.title_book_name);
                author = this.rootView.findViewById(R.id.title_book_author);
                imageView = this.rootView.findViewById(R.id.title_origin_book_cover);
                hotspotArea = this.rootView.findViewById(R.id.title_hotspot_area);
            }

            // The hotspot is kept in a field and also wired to HotspotClickListener, which calls
            // onHotspotClick.
            this.hotspotArea = hotspotArea;
            if (hotspotArea != null) {
                hotspotArea.setOnClickListener(new HotspotClickListener(this));
            }

            if (bookName != null) {
                ViewGroup.LayoutParams layoutParams = bookName.getLayoutParams();
                Object constraintParams;
                // Only a ConstraintLayout child gets the 20 dp end margin; other layout param
                // types are left unchanged.
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    constraintParams = layoutParams;
                } else {
                    constraintParams = null;
                }

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) constraintParams;
                if (params != null) {
                    params.setMarginEnd(AppUtils.dpToPx(context, 20.0F));
                }
            }

            View rightArrow = null;
            if (this.rootView != null) {
                rightArrow = this.rootView.findViewById(R.id.title_right_arrow);
            }

            if (rightArrow != null) {
                rightArrow.setVisibility(View.GONE);
            }

            if (bookName != null) {
                bookName.setText(info.name);
            }

            if (author != null) {
                author.setText(info.author);
            }

            if (imageView != null) {
                imageView.setImageURI(info.thumbUrl);
            }
        }

        if (this.catalogList != null) {
            ListView listView = this.catalogList;
            // The listener installed here shows or hides the return button as the list settles. It
            // is attached only if attachToDialog has already created the list.
            listView.setFastScrollEnabled(true);
            listView.setOnScrollListener(new CatalogScrollListener(this));
        }

    }

    public final void hideReturnButton() {
        // Hiding is skipped when the config flag is off, or when the button is absent or not
        // VISIBLE, so repeated calls during scrolling don't restart the animation.
        ClickBackConfig config = SsConfigManager.getValue("comic_catalog_v370", new ClickBackConfig(false, false, 3));
        if (!config.getClickBack()) {
            return;
        }
        if (this.returnButton == null || this.returnButton.getVisibility() != View.VISIBLE) {
            return;
        }
        ShapeButton returnBtn = this.returnButton;
        if (returnBtn != null) {
            // Fades to transparent while sliding 30 dp down over 400 ms. ReturnButtonHideListener
            // snaps the button to the shown pose at the start and sets it GONE when the animation
            // ends or is cancelled.
            ViewPropertyAnimator backBtnAnimator = returnBtn.animate()
                    .setInterpolator(this.interpolator).setDuration(400L).alpha(0.0F)
                    .translationY(ScreenUtils.dp2px(30.0F));
            backBtnAnimator.setListener(new ReturnButtonHideListener(returnBtn));
            backBtnAnimator.start();
        }
    }

    @Override
    public void attachToDialog(CatalogDialog dialog) {
        this.owner = dialog;
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // With attachToRoot false the layout gets the container's layout params but is not added
        // to it. It is handed on through bodyView.
        ViewGroup container = this.owner != null ? this.owner.getLayoutContainer() : null;
        View layoutView = layoutInflater.inflate(R.layout.layout_detail_catalog_comic_thumb, container, false);
        this.catalogList = layoutView.findViewById(R.id.catalog_list);
        this.footView = layoutView.findViewById(R.id.catalog_foot_layout);
        this.returnButton = layoutView.findViewById(R.id.tv_catalog_return);
        this.binding = new LayoutLoader(layoutView);
        if (this.binding != null) {
            // The background comes from the theme's accent color.
            this.binding.layout.setBgColor(ThemeColors.instance.getAccentColor(1));
        }

        this.bodyView = this.binding != null ? this.binding.layout : null;
        if (catalogList != null) {
            catalogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    ListView listView = ComicCatalogPanel.this.catalogList;
                    // Header rows give a negative index and are ignored; with one header, list
                    // position 5 is adapter index 4.
                    int index = position - (listView != null ? listView.getHeaderViewsCount() : 0);
                    if (index < 0) {
                        return;
                    }

                    VolumeCatalogAdapter catalogAdapter = ComicCatalogPanel.this.adapter;
                    ComicCatalog comicCatalog = catalogAdapter != null ? catalogAdapter.getCatalogAt(index) : null;
                    ComicCatalogPanel.ChapterClickListener listener = ComicCatalogPanel.this.listener;
                    if (listener != null) {
                        String chapterId;
                        // A missing row or chapter id becomes an empty string, so the listener
                        // never receives null.
                        if (comicCatalog == null || (chapterId = comicCatalog.getChapterId()) == null) {
                            chapterId = "";
                        }
                        listener.onChapterClick(index, chapterId);
                    }

                }
            });
        }

        // The adapter keeps the footer view and book id, and setCatalogData reads both back from
        // it.
        this.adapter = new VolumeCatalogAdapter(this.footView, this.bookId);
        ListView listView = this.catalogList;
        if (listView != null) {
            listView.setAdapter(this.adapter);
        }

        if (returnButton != null) {
            returnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    // Jumps to the current chapter first, which also hides the button, then
                    // reports the click.
                    ComicCatalogPanel.scrollToCurrentChapter(ComicCatalogPanel.this, ComicCatalogPanel.this.adapter);
                    String chapterId = ComicCatalogPanel.this.getCurrentChapterId();
                    if (ComicCatalogPanel.this.adapter != null) {
                        String bookId = ComicCatalogPanel.this.bookId;
                        // The order is the 1-based chapter index, the same value the scroll
                        // listener reports for the show event.
                        int order = ComicCatalogPanel.this.adapter.findChapterPosition(chapterId) + 1;
                        int genre = BookCategory.COMIC.getValue();
                        String detailType = ComicCatalogPanel.this.getDetailType();

                        Params params = Outlines.newPairEntry("book_id", bookId);
                        params.put("order", order);
                        params.put("genre", genre);
                        params.put("detail_type", detailType);
                        ReportManager.reportEvent("click_catalogue_return", params);
                    }
                }
            });
        }

    }

    /**
     * The scroll waits for the next pre-draw, when the list has been laid out and has a real
     * height to centre against.
     */
    public final void schedulePreDrawScroll() {
        ListView listView = this.catalogList;
        if (listView != null) {
            ComicCatalogPanel.ScrollAction action = new ComicCatalogPanel.ScrollAction();
            listView.getViewTreeObserver().addOnPreDrawListener(new ListReadyPreDrawListener(listView, action));
        }

    }

    /**
     * Does nothing here; subclasses can override it to handle taps on the header hotspot.
     */
    public void onHotspotClick() {
    }

    /**
     * Callback handed to ListReadyPreDrawListener; it centres the current chapter.
     */
    private final class ScrollAction implements Function0<Unit> {
        ScrollAction() {
        }

        @Override
        public Unit invoke() {
            ComicCatalogPanel.scrollToCurrentChapter(ComicCatalogPanel.this, ComicCatalogPanel.this.adapter);
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns an empty string, never null, when no progress or chapter id is known. Callers treat
     * an empty id as meaning there is no current chapter.
     */
    public final String getCurrentChapterId() {
        BookProgress progress = this.chapterInfo;
        String chapterId;
        if (progress != null) {
            chapterId = progress.chapterId;
        } else {
            chapterId = null;
        }

        if (chapterId == null) {
            chapterId = "";
        }

        return chapterId;
    }

    /**
     * Sent as detail_type with the show and click events; subclasses may return another value.
     */
    public String getDetailType() {
        return "page";
    }

    /**
     * Uses the bookInfo argument only for the chapter-count title, while the footer in
     * setCatalogData still reads the field. chapterInfo is stored before setCatalogData runs
     * because that method copies it into the adapter.
     */
    public final void updateCatalogInfo(List<ComicCatalogItem> catalogItems, ApiBookInfo bookInfo, BookProgress chapterInfo) {
        if (bookInfo != null) {
            // A null list counts as zero chapters.
            int chapterCount = catalogItems != null ? catalogItems.size() : 0;
            TextView catalogTotal = null;
            if (this.rootView != null) {
                catalogTotal = this.rootView.findViewById(R.id.title_total_chapters);
            }

            String otherScene = null;
            ShowCreationStatusV2 statusV2 = app.player.callback.AppUtils.getShowCreationStatus(bookInfo);
            if (statusV2 != null) {
                otherScene = statusV2.otherScene;
            }

            // A zero creation status selects the completed text and any other status the ongoing
            // text, each formatted with the chapter count.
            int statusStrRes = AppUtilsKt.isStatusZero(bookInfo.creationStatus) ? R.string.read_catelogue_desc_completed : R.string.read_catelogue_desc_ongoing;
            String chapterNum = this.context.getResources().getString(statusStrRes, chapterCount);
            boolean sceneEmpty = otherScene == null || otherScene.length() == 0;
            if (!sceneEmpty) {
                // A non-empty otherScene replaces that text with the scene text, then " | ", then
                // the common chapter-number string for the count.
                String sceneText = Outlines.newBuilderCopy(otherScene, " | ").append(this.context.getResources().getString(R.string.common_book_chapter_num, String.valueOf(chapterCount))).toString();
                chapterNum = sceneText;
            }

            if (catalogTotal != null) {
                catalogTotal.setText(chapterNum);
            }
        }


        this.chapterInfo = chapterInfo;
        this.setCatalogData(catalogItems);
    }

    public void setCatalogData(List<ComicCatalogItem> catalogItems) {
        LayoutLoader loader = this.binding;
        if (loader != null) {
            loader.setSourceAndLoad(Observable.just(Integer.valueOf(1)));
        }
        if (this.adapter != null) {
            VolumeCatalogAdapter catalogAdapter = this.adapter;
            BookProgress currentChapter = this.chapterInfo;
            ApiBookInfo info = bookInfo;
            if (info != null) {
                // A non-zero status shows the footer and binds it with the book and "page_menu". A
                // zero status hides it, and with no book info the footer is left as it was.
                if (!AppUtilsKt.isStatusZero(info.creationStatus)) {
                    FrameLayout footLayout = catalogAdapter.footView;
                    if (footLayout != null) {
                        footLayout.setVisibility(View.VISIBLE);
                    }
                    CatalogFootCommonView foot = catalogAdapter.footView;
                    if (foot != null) {
                        foot.bind(info, null, "page_menu");
                    }
                } else {
                    FrameLayout footLayout = catalogAdapter.footView;
                    if (footLayout != null) {
                        footLayout.setVisibility(View.GONE);
                    }
                }
            }

            String adapterBookId = catalogAdapter.bookId;
            if (adapterBookId != null) {
                // ReadChapterLoader runs on the io scheduler and ReadChapterApplier applies its
                // result to the adapter on the main thread. Errors go to LoadErrorLogger, and the
                // load is skipped when the adapter has no book id.
                ReadChapterLoader chapterLoader = new ReadChapterLoader<>(adapterBookId);
                new io.reactivex.internal.operators.single.SingleCreate<>(chapterLoader).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ReadChapterApplier<>(catalogAdapter), LoadErrorLogger.INSTANCE);
            }

            catalogAdapter.currentChapter = currentChapter;

            // A null list keeps the previous chapters; otherwise the adapter's list is replaced in
            // full before the refresh.
            if (catalogItems != null) {
                catalogAdapter.chapterList.clear();
                catalogAdapter.chapterList.addAll(catalogItems);
            }

            catalogAdapter.notifyDataSetChanged();
        }

        // Runs even when the adapter is missing, since schedulePreDrawScroll only needs the list.
        this.schedulePreDrawScroll();
    }

    // Centres the current chapter in the list, then hides the return button.
    public static final void scrollToCurrentChapter(ComicCatalogPanel panel, VolumeCatalogAdapter adapter) {
        // Nothing moves without an adapter, a list or a current chapter id, or when the resulting
        // index is negative or past the adapter's count.
        if (adapter != null) {
            ListView listView = panel.catalogList;
            if (listView != null) {
                String chapterId = panel.getCurrentChapterId();
                if (chapterId.length() == 0) {
                    return;
                }

                int position = adapter.findChapterPosition(chapterId);
                int realIndex = listView.getHeaderViewsCount() + position;
                if (realIndex < 0 || position >= adapter.getCount()) {
                    return;
                }

                int listHeight = listView.getHeight();
                int itemHeight = UiUtils.dpToPx(BaseApplication.getAppContext(), 50.0F);
                // The top offset centres a row taken as 50 dp tall. A 1000 px list at density 3
                // gives 500 − 75 = 425 px from the top.
                listView.setSelectionFromTop(realIndex, listHeight / 2 - itemHeight / 2);
                panel.hideReturnButton();
            }
        }

    }
}
