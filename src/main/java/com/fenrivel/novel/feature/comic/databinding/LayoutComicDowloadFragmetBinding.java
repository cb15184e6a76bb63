/*
 * Exposes five views of its layout as final fields, two of which can also be reached under a
 * second name. A subclass finds the views and passes them to the constructor, which assigns every
 * field once.
 */
package com.fenrivel.novel.feature.comic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.widget.LoadingFrameLayout;

public abstract class LayoutComicDowloadFragmetBinding extends ViewDataBinding {
    @NonNull
    public final LoadingFrameLayout loadingLayout;
    @NonNull
    public final LinearLayout linearError;
    @NonNull
    public final LottieAnimationView lottieEmpty;
    @NonNull
    public final RecyclerView recyclerDownloaded;
    @NonNull
    public final TextView tvError;
    /** tvError and recyclerDownloaded under the names the download pages read them by. */
    @NonNull
    public final TextView errorText;
    @NonNull
    public final RecyclerView clDownloadList;
    public LayoutComicDowloadFragmetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingFrameLayout loadingLayout
        , LinearLayout linearError
        , LottieAnimationView lottieEmpty
        , RecyclerView recyclerDownloaded
        , TextView tvError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.linearError = linearError;
        this.lottieEmpty = lottieEmpty;
        this.recyclerDownloaded = recyclerDownloaded;
        this.tvError = tvError;
        // errorText and clDownloadList hold the very same objects as tvError and
        // recyclerDownloaded. A change made through either name of a pair shows up in both.
        this.errorText = tvError;
        this.clDownloadList = recyclerDownloaded;
    }
}
