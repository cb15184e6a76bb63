/*
 * Supplies one post's books to a RecyclerView, one item per book. The constructor fixes bookList,
 * which is the post's own bookInfos list or, when that list is empty, a one-element list holding a
 * blank ApiBookInfo placeholder. onCreateViewHolder picks the holder class from the number of real
 * books. onBindViewHolder attaches click handling and a pre-draw listener, then hands the book to
 * the holder's bindBookInfo. The weak view-model reference goes unchanged to every holder.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.NavigationBarUtils;
import app.book.model.ItemDataModel;
import app.feed.model.PostItem;
import app.ui.kit.view.callback.AppUtils;
import mypost.adapter.item.PostItemBindLambda;
import mypost.adapter.item.PostItemRefreshLambda;
import mypost.adapter.item.ShowBookPreDrawListener;

import com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder.BasePostItemViewHolder;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder.PostItemDoubleBookViewHolder;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder.PostItemEmptyBookViewHolder;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder.PostItemMultiBookViewHolder;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder.PostItemSimpleBookViewHolder;
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class PostsAdapter extends RecyclerView.Adapter<BasePostItemViewHolder> {

    /**
     * 帖子数据，用于渲染推荐的书籍
     */
    @NonNull
    public final PostItem postData;

    /**
     * Held weakly and passed to each holder, which must cope with get() returning null.
     */
    public final WeakReference<ProfileContentViewModel> viewModelRef;


    /**
     * Never empty, so getItemCount is at least 1; when the post has books, this is the same list
     * object as postData.bookInfos.
     */
    public final List<ItemDataModel> bookList;

    /**
     * postData.bookInfos must be non-null, because isEmpty is called on it here.
     */
    public PostsAdapter(@NonNull PostItem postData, @NonNull WeakReference<ProfileContentViewModel> viewModelRef) {
        this.postData = postData;
        this.viewModelRef = viewModelRef;
        // 没有书籍时放入一个占位书籍
        this.bookList = this.postData.bookInfos.isEmpty() ?
                new ArrayList<ItemDataModel>() {{ add(new ItemDataModel(new ApiBookInfo(), null)); }} : this.postData.bookInfos;
    }

    @Override
    public int getItemCount() {
        return this.bookList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BasePostItemViewHolder holder, int position) {
        if (position < 0 || position > getItemCount()) {
            return;
        }

        PostItem postData = this.postData;
        ItemDataModel bookData = this.bookList.get(position);

        // OPPO(CPH)和LG机型使用另一种点击监听
        boolean isOppo = false;
        if (NavigationBarUtils.isOppoDevice()) {
            String model = Build.MODEL;
            String lowerModel = model.toLowerCase();
            // The flag is set only when the device check passes and StringsKt.contains matches the lower-cased
            // model against "cph".
            if (StringsKt.contains(lowerModel, "cph", false)) {
                isOppo = true;
            }
        }
        boolean isLg = false;
        // Set when Build.BRAND or Build.MANUFACTURER equals the literal below, ignoring case, and
        // the lower-cased model contains the shorter literal; a null model leaves the flag false.
        if ("lge".equalsIgnoreCase(Build.BRAND) || "lge".equalsIgnoreCase(Build.MANUFACTURER)) {
            String model = Build.MODEL;
            if (model != null && model.toLowerCase().contains("lg")) {
                isLg = true;
            }
        }

        // Both branches give the listener the same holder, position, post and book; the device
        // flags only choose between a throttled click listener and press feedback.
        if (isOppo || isLg) {
            View itemView = holder.itemView;
            AppUtils.setThrottledClickListener(itemView, new PostItemBindLambda(holder, position, postData, bookData));
        } else {
            View itemView = holder.itemView;
            AppUtils.bindPressFeedback$default(itemView, new PostItemRefreshLambda(holder, position, postData, bookData), 1, 0.0F, 0, null, null, 60);
        }
        // Placeholder holders get no pre-draw listener; every other bind adds a new
        // ShowBookPreDrawListener carrying the current book and position.
        if (!(holder instanceof PostItemEmptyBookViewHolder)) {
            ViewTreeObserver observer = holder.itemView.getViewTreeObserver();
            observer.addOnPreDrawListener(new ShowBookPreDrawListener(bookData, holder, postData, position));
        }

        // Binding runs after the listeners are attached and uses the same bookData they were
        // given.
        holder.bindBookInfo(bookData);
    }

    @NonNull
    @Override
    public BasePostItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Switches on postData.bookInfos rather than viewType, so all items of one adapter share a
        // holder class. With 0 books the single blank item gets the placeholder holder, 1 book
        // gets simple, 2 get double, and 3 or more get multi; for example, 5 books yield five
        // multi holders.
        return switch (this.postData.bookInfos.size()) {
            case 0 -> new PostItemEmptyBookViewHolder(parent, this.viewModelRef);
            case 1 -> new PostItemSimpleBookViewHolder(parent, this.viewModelRef);
            case 2 -> new PostItemDoubleBookViewHolder(parent, this.viewModelRef);
            default -> new PostItemMultiBookViewHolder(parent, this.viewModelRef);
        };
    }
}
