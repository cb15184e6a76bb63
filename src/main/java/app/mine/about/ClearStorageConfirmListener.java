/*
 * Runs when the user confirms clearing downloads. It shows a blocking progress dialog, runs
 * StopDownloadsCallable off the main thread and delivers the outcome to the success or error
 * consumer on the main thread.
 */
package app.mine.about;

import android.view.View;

import app.common.ui.dialog.LoadingDialog2;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;

public final class ClearStorageConfirmListener implements View.OnClickListener {

    public final FreeUpSpaceActivity activity;

    public ClearStorageConfirmListener(FreeUpSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ClickAgent.onClick(it);
        LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        loadingDialog.message = "Cleaning...";
        // Neither back nor an outside touch can close the dialog, so it stays up until the chain
        // below ends.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // The callable runs on the io scheduler and results come back on the main thread.
        // doFinally hands the dialog to DismissProgressAction after success, error or disposal.
        new io.reactivex.internal.operators.single.SingleFromCallable<>(StopDownloadsCallable.instance).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new DismissProgressAction(loadingDialog)).subscribe(new DeleteDownloadSuccessConsumer<>(activity), new DeleteDownloadErrorConsumer<>(activity));
    }
}
