/*
 * RxJava error callback for the report-user request that only writes an error log under the view
 * model's tag, with the throwable attached; no live data is updated.
 */
package mypost.viewmodel;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;

import io.reactivex.functions.Consumer;

public final class ReportUserErrorConsumer<T> implements Consumer<Throwable> {
    public final ProfileContentViewModel viewModel;

    public ReportUserErrorConsumer(ProfileContentViewModel profileContentViewModel) {
        this.viewModel = profileContentViewModel;
    }

    @Override
    public final void accept(Throwable error) {
        LogUtils2.errorLog(this.viewModel.tag, "reportUser fail", error);
    }
}
