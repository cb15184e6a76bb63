/*
 * Reacts to cover-list resources for the book detail fragment, and only a successful resource has
 * any effect. Once the view is ready, it pushes the fragment's cover list and initial position
 * into the sliding banner's adapter. While the view is not ready, it asks the fragment to load
 * data instead.
 */
package book.detail.listener;

import androidx.lifecycle.Observer;

import app.book.model.BookCoverData;
import app.resource.Resource;
import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView;
import com.fenrivel.novel.pages.detail.fragment.BookDetailFragment;

import e.books.reading.apps.databinding.FragmentBookdetailBinding;

import java.util.List;

/**
 * 监听图书详情页封面列表数据。
 * 数据成功到达后，若页面已就绪则把封面数据和初始位置交给 SlideAdapter，否则加载数据。
 */
public final class BookDetailObserver<T> implements Observer {
    public final BookDetailFragment fragment;

    public BookDetailObserver(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The raw Observer callback casts to Resource, so any other value type throws
        // ClassCastException.
        onChanged((Resource) obj);
    }

    public final void onChanged(Resource<? extends List<BookCoverData>> resource) {
        if (resource.isSuccess()) {
            // The cover list comes from the fragment through getBookCoverList; the resource's
            // payload is never read.
            if (this.fragment.isViewReady) {
                FragmentBookdetailBinding fragmentBookdetailBinding = this.fragment.binding;
                // A missing binding, banner view or adapter drops the update with no other action.
                if (fragmentBookdetailBinding != null) {
                    BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView = fragmentBookdetailBinding.slidingBook;
                    if (baseBindViewPageSlideBannerView != null) {
                        BaseBindViewPageSlideBannerView.BannerAdapter adapter = baseBindViewPageSlideBannerView.getAdapter();
                        if (adapter != null) {
                            adapter.setData(BookDetailFragment.getBookCoverList(this.fragment, false, 1), this.fragment.getInitialPosition());
                        }
                    }
                }
            } else {
                this.fragment.loadData();
            }
        }
    }
}
