/*
 * Runs the cache clear after the user confirms. It shows a loading dialog that cannot be
 * cancelled, clears the file cache, starts a chapter-picture clean-up task, then runs
 * ClearFilesTask on the io scheduler and delivers the result on the main thread. The outcome goes
 * to ClearCacheSuccessAction, which zeroes the shown cache size, or to ClearCacheErrorConsumer,
 * which only logs and toasts.
 */
package app.mine.about;

import android.view.View;

import app.common.ui.dialog.LoadingDialog2;
import app.consent.ui.ClearChapterPicTask;
import app.image.TimeHelper;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import cache.file.FileCacheHelper;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;

import disk.clear.ClearFilesTask;
import disk.clear.DiskClearManager;

import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ClearCacheConfirmListener implements View.OnClickListener {

    public final FreeUpSpaceActivity freeUpSpaceActivity;

    public ClearCacheConfirmListener(FreeUpSpaceActivity freeUpSpaceActivity) {
        this.freeUpSpaceActivity = freeUpSpaceActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        FreeUpSpaceActivity freeUpSpaceActivity = this.freeUpSpaceActivity;
        Objects.requireNonNull(freeUpSpaceActivity);
        LoadingDialog2 loadingDialog2 = new LoadingDialog2(freeUpSpaceActivity);
        loadingDialog2.message = "Cleaning...";
        // Cancel and outside taps are turned off so the dialog stays up until the clear finishes.
        loadingDialog2.setCancelable(false);
        loadingDialog2.setCanceledOnTouchOutside(false);
        loadingDialog2.show();
        // This clear runs on the click thread before any background task is started.
        FileCacheHelper.getInstance().clear();
        TaskExecutor taskExecutor = TaskCenterProxy.instance;
        ((TaskCenterProxy.Holder) null).instance.executor.executeInBackground(new ClearChapterPicTask());
        DiskClearManager diskClearManager = DiskClearManager.instance;
        DiskClearManager.logger.log(4, "startClear");
        TimeHelper timeHelper = new TimeHelper();
        ClearFilesTask clearFilesTask = new ClearFilesTask(diskClearManager, timeHelper);
        // Nothing runs until subscribe below; subscribeOn moves the file work off the main thread,
        // and observeOn brings the callbacks back to it because they touch views.
        Completable completable = new io.reactivex.internal.operators.completable.CompletableFromAction(clearFilesTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The loading dialog is dismissed once the clearing completes either way
        new io.reactivex.internal.operators.completable.CompletableDoFinally(completable, new DismissLoadingAction(loadingDialog2)).subscribe(new ClearCacheSuccessAction(freeUpSpaceActivity), new ClearCacheErrorConsumer(freeUpSpaceActivity));
    }
}
