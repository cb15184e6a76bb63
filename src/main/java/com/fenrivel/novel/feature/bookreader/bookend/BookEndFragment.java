/*
 * Book-end page for a single book. It inflates a skinned layout, hides the recommendation block's
 * margin, and makes the back button finish the host activity. If a book id is present, it asks the
 * RPC API for book-end recommendations on an io thread. The result passes through
 * BookEndPlanMapper with the plan repository. Success and error are handled on the main thread by
 * observers that receive this fragment and the book id.
 */
package com.fenrivel.novel.feature.bookreader.bookend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account.AccountManager2;
import app.bookend.plan.BookEndPlanMapper;
import app.bookend.plan.CommonPlanRepository;
import app.player.callback.AppUtils;
import app.reader.bookend2.BookEndRecommendErrorObserver;
import app.reader.bookend2.BookEndRecommendObserver;
import app.reader.skin.SkinHelper;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.feature.bookreader.recommend.ReaderBookEndRecommendLayout;
import com.fenrivel.novel.rpc.model.BookEndRecommendRequest;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import ebooks.reader.mytopia.bookreader.R;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class BookEndFragment extends AbsFragment {
    /**
     * Set in createContentView from the "book_id" argument and read in onViewCreated; it stays
     * null when arguments or the key are missing, and then no request is made.
     */
    public String bookId;
    public ReaderBookEndRecommendLayout recommendLayout;
    /**
     * Emptied in onDestroyView so cached views do not outlive the view hierarchy.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override // com.fenrivel.baselib.base.AbsFragment
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle arguments = getArguments();
        String argBookId = null;
        if (arguments != null) {
            argBookId = arguments.getString("book_id");
        }
        this.bookId = argBookId;
        SkinHelper skinHelper = SkinHelper.instance;
        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
        // Passes false so the inflated view is not attached to the container here; the returned
        // view becomes the fragment's content.
        return skinHelper.inflateWithSkin(context, R.layout.fragment_bookend, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment, com.fenrivel.baselib.base.AbsFragment
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.recommendLayout = (ReaderBookEndRecommendLayout) findViewInRoot(R.id.book_end_layout);
        ReaderBookEndRecommendLayout readerBookEndRecommendLayout = this.recommendLayout;
        // If the layout has no book_end_layout, the margin step is skipped and the rest of setup
        // still runs.
        if (readerBookEndRecommendLayout != null) {
            View marginView = readerBookEndRecommendLayout.itemView.findViewById(ebooks.reader.mytopia.R.id.book_end_margin);
            Intrinsics.checkNotNullExpressionValue(marginView, "itemView.findViewById(R.id.book_end_margin)");
            // The margin view is hidden on this standalone page.
            marginView.setVisibility(View.GONE);
        }
        // Finishes the host activity; once the fragment is detached getActivity() is null and the
        // click does nothing.
        findViewInRoot(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                Activity activity = BookEndFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        String currentBookId = this.bookId;
        // Without a book id the page shows only its static layout and back button.
        if (currentBookId != null) {
            CommonPlanRepository repository = CommonPlanRepository.getInstance();
            BookEndRecommendRequest request = new BookEndRecommendRequest();
            request.bookId = currentBookId;
            request.timeZone = AccountManager2.getInstance().getTimeZone();
            request.genre = I18nNovelGenre.NOVEL;
            // The mapper gets the repository and book id so the response is mapped into plans for
            // this book. Single.fromObservable expects exactly one emission; an empty or
            // multi-item source ends in an error, which goes to the error observer.
            Single single = Single.fromObservable(AppUtils.getRpcApi().getBookEndRecommend(request).map(new BookEndPlanMapper<>(repository, currentBookId)));
            // The RPC call runs on the io scheduler and both observers run on the main thread, so
            // they can update views.
            single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookEndRecommendObserver<>(this, currentBookId), new BookEndRecommendErrorObserver<>(this, currentBookId));
        }
    }
}
