/*
 * Renders the off-shelf recommendation section from a list of cell models. Only the first cell is
 * used, and only when it is a BookListCell with books. It sets the section title and wires the
 * "show more" link with a page record for reporting. It fills a horizontal list with a
 * BookOffShelfRecAdapter, then fades the section in. Any other first cell, or an empty list, goes
 * to the fragment's load-failure path with false.
 */
package app.library.offshelf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.talvetix.cell.SceneType;
import app.image.LogUtils2;
import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;

import com.fenrivel.baselib.widget.recycler.InnerScrollRecyclerView;
import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter;
import com.fenrivel.novel.pages.library.offshelf.BookOffShelfFragment;
import com.fenrivel.novel.pages.library.offshelf.BookOffShelfFragment$getScrollItemDecoration$1;
import com.fenrivel.novel.pages.library.offshelf.BookOffShelfRecAdapter;
import com.fenrivel.novel.rpc.model.NovelCellOperationType;

import e.books.reading.apps.databinding.FragmentBookOffshelfBinding;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecommendDataConsumer<T> implements Consumer {
    public final BookOffShelfFragment fragment;
    public RecommendDataConsumer(BookOffShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        LogUtils2.debugLog("BookOffShelfFragment", "loadRecommendData data=" + list);
        BookOffShelfFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // For an empty list firstOrNull gives null, which falls through to the failure call at the
        // end.
        BaseCellModel head = (BaseCellModel) CollectionsKt.firstOrNull(list);
        int defaultIndex = BookOffShelfFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        View view;
        Map pageExtras;
        PageRecorder pageRecorder;
        Locale locale;
        if (head != null && head instanceof BookListCell) {
            // The cell must hold a non-empty book list; a BookListCell without books also counts
            // as a failure.
            if (!MonitorUtils.isEmptyCollection(((BookListCell) head).getBookList())) {
                FragmentBookOffshelfBinding fragmentBookOffshelfBinding = fragment.binding;

                if (fragmentBookOffshelfBinding != null) {
                    view = fragmentBookOffshelfBinding.layoutRecommend;
                } else {
                    view = null;
                }

                View recommendView = view;
                // If the binding or the section view is missing, the method returns without
                // rendering and without calling the failure path.
                if (recommendView != null) {
                    TextView textView = (TextView) recommendView.findViewById(R.id.tv_title);
                    if (textView != null) {
                        textView.setText(((BookListCell) head).getCellName());
                    }
                    View more = recommendView.findViewById(R.id.layout_show_more);
                    if (more != null) {
                        Intrinsics.checkNotNullExpressionValue(more, "findViewById<View>(R.id.layout_show_more)");
                        String url = head.getUrl();
                        pageExtras = AppUtils.getPageExtras(fragment.getContext());
                        Intrinsics.checkNotNullExpressionValue(pageExtras, "getExtra(context)");
                        pageRecorder = new PageRecorder();

                        // The page record holds the context's page extras plus tab, module name,
                        // card id, scene, page type and request id. The click listener passes it
                        // on when the link's URL is opened.
                        pageRecorder.extraInfo.putAll(pageExtras);
                        pageRecorder.extraInfo.put("tab_name", "library");
                        String cellEngName = head.getCellEngName();
                        String moduleName;
                        if (cellEngName != null) {
                            locale = Locale.ROOT;
                            String str = "this as java.lang.String).toLowerCase(locale)";
                            // module_name is the cell's English name, lower-cased with the root
                            // locale, with spaces replaced by underscores: "New Arrivals" becomes
                            // "new_arrivals". A null name gives an empty string.
                            moduleName = app.util2.AppUtils.toLowerCaseChecked(locale, "ROOT", cellEngName, locale, str);
                            moduleName = StringsKt.replace(moduleName, " ", "_", false);
                        } else {
                            moduleName = "";
                        }
                        pageRecorder.extraInfo.put("module_name", moduleName);
                        pageRecorder.extraInfo.put("card_id", head.getCellId());
                        pageRecorder.putExtra("scene", SceneType.OFFSHELF.getScene());
                        pageRecorder.extraInfo.put("page_type", "landing_page");
                        pageRecorder.putExtra("request_id", head.getRequestId());
                        // The click listener is attached before the visibility check, so it is set
                        // even on a link that ends up hidden.
                        AppUtils.setClickWithFeedback(more, new RecommendMoreClickListener(fragment, url, pageRecorder), 0, 0.0F, 0, null, null, 60);
                        // The link is shown only when the cell's operation type equals the MORE
                        // value; otherwise it is set to GONE.
                        if (head.getCellOperationType() == NovelCellOperationType.MORE.getValue()) {
                            more.setVisibility(View.VISIBLE);
                        } else {
                            more.setVisibility(View.GONE);
                        }
                    }
                    RecyclerView recommendList = (RecyclerView) recommendView.findViewById(R.id.recyclerRecommend);
                    if (recommendList != null) {
                        Intrinsics.checkNotNullExpressionValue(recommendList, "findViewById<RecyclerView>(R.id.recyclerRecommend)");
                        List bookList = ((BookListCell) head).getBookList();
                        BookOffShelfRecAdapter adapter = new BookOffShelfRecAdapter(head, fragment.bookId, fragment.position);

                        ReaderRecommendAdapter.setDataDefault(adapter, bookList, head, false, 4, null);
                        recommendList.setAdapter(adapter);
                        // Orientation 0 is horizontal, and false keeps the order unreversed.
                        recommendList.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));
                        recommendList.addItemDecoration(new BookOffShelfFragment$getScrollItemDecoration$1());
                        InnerScrollRecyclerView recyclerView;
                        // The scroll flags are set only when the list is an
                        // InnerScrollRecyclerView; a plain RecyclerView keeps its defaults.
                        if (recommendList instanceof InnerScrollRecyclerView) {
                            recyclerView = (InnerScrollRecyclerView) recommendList;
                        } else {
                            recyclerView = null;
                        }
                        if (recyclerView != null) {
                            recyclerView.canScrollHorizontal = true;
                            recyclerView.canScrollVertical = true;
                        }
                    }
                    // The fade starts after the title, link and list are set, so the section
                    // appears already filled.
                    AppUtils.buildConfig(new QuickFadeInAction(recommendView, fragment)).start();
                    return;
                }
                return;
            }
        }
        // Reached when the first cell is missing, is not a BookListCell, or has no books.
        BookOffShelfFragment.postLoadFailure(fragment, false, 1);
    }
}
