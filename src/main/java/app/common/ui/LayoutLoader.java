/*
 * Drives a CommonLayout from an RxJava Observable: load() puts the layout into its loading state,
 * cancels any earlier subscription and subscribes again, and SuccessConsumer or ErrorConsumer then
 * set the content or error state. The wrapped layout's retry click calls load(true), so a failed
 * load can be repeated.
 */
package app.common.ui;

import android.view.View;

import app.share.util.ShareUtils;

import com.fenrivel.baselib.widget.CommonLayout;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * CommonLayout对象驱动类
 */
public class LayoutLoader {

    /**
     * One holder is kept for the loader's lifetime and returned by setSourceAndLoad, so callers
     * always see the latest subscription in its disposable field.
     */
    public LoadHolder holder = new LoadHolder();

    public CommonLayout layout;

    public Observable source;

    public LayoutLoader(View view) {
        layout = CommonLayout.wrap(view, new CommonLayout.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                load(true);
            }
        });
    }

    public final void load(boolean showLoading) {
        if (showLoading) {
            // status 1 is the loading state
            layout.setStatus(1);
        }
        // Disposing first leaves at most one subscription in flight; with a null source the
        // disposable becomes null and the layout keeps the status it already had.
        ShareUtils.disposeQuietly(holder.disposable);
        // The work runs on Schedulers.io(), and results arrive on the main thread, where the
        // consumers change the layout status.
        holder.disposable = source == null ? null : source.flatMap(new ObservableWrapFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer(this), new ErrorConsumer(this));
    }


    public LoadHolder setSourceAndLoad(Observable source) {
        this.source = source;
        load(true);
        return holder;
    }

    public static class LoadHolder {

        public Disposable disposable;
    }
}
