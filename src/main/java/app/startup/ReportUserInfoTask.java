/*
 * FallbackObserver named "reportUserInfo". Its onEmpty sends a new ReportUserInfoRequest with no
 * fields set to the reader service on the io scheduler, without waiting for or handling the
 * result.
 */
package app.startup;

import app.account.api.PassportManager;
import app.player.callback.AppUtils;
import app.rx.main.FallbackObserver;

import com.fenrivel.novel.rpc.model.ReportUserInfoRequest;

import io.reactivex.Scheduler;

public final class ReportUserInfoTask extends FallbackObserver<String> {
    public ReportUserInfoTask() {
        super("reportUserInfo");
    }

    @Override
    public void onEmpty() {
        // Called for the side effect of making sure the PassportManager singleton exists before
        // the request is sent.
        PassportManager.getInstance();
        ReportUserInfoRequest param = new ReportUserInfoRequest();
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        AppUtils.getReaderService()
                .reportUserInfo(param)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe();
    }
}
