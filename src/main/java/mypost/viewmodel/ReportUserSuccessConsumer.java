/*
 * RxJava success callback for the report-user request that only writes a debug log under the view
 * model's tag; the ReportResponse contents are not read or posted anywhere.
 */
package mypost.viewmodel;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;
import com.fenrivel.novel.rpc.model.ReportResponse;

import io.reactivex.functions.Consumer;

public final class ReportUserSuccessConsumer<T> implements Consumer<ReportResponse> {
    public final ProfileContentViewModel viewModel;

    public ReportUserSuccessConsumer(ProfileContentViewModel profileContentViewModel) {
        this.viewModel = profileContentViewModel;
    }

    @Override
    public final void accept(ReportResponse reportResponse) {
        LogUtils2.debugLog(this.viewModel.tag, "reportUser success");
    }
}
