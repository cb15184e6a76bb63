/*
 * Confirm handler of the reduce-erotica dialog. It sends setRecordInfo with
 * filterDislikeEroticaSwitch true, subscribed on the io scheduler and observed on the main thread.
 * Success goes to SaveEroticaReduceSuccessConsumer, built with the DislikeReasonManager instance,
 * and failure to SaveEroticaReduceErrorConsumer.
 */
package app.book.dislike;

import android.view.View;

import app.player.callback.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.rpc.model.SetRecordInfoRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class EroticFilterClickListener implements View.OnClickListener {
    public static final EroticFilterClickListener INSTANCE = new EroticFilterClickListener();

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        DislikeReasonManager instance = DislikeReasonManager.getInstance();
        SetRecordInfoRequest setRecordInfoRequest = new SetRecordInfoRequest();
        setRecordInfoRequest.filterDislikeEroticaSwitch = Boolean.TRUE;
        AppUtils.getReaderService().setRecordInfo(setRecordInfoRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveEroticaReduceSuccessConsumer(instance), SaveEroticaReduceErrorConsumer.INSTANCE);
    }
}
