/*
 * Handles the submit tap in the audio player feedback dialog by running its checks in order, then
 * sending the typed text. Each failed check shows one toast: no feeling chosen, no reason chosen,
 * canSubmit false, or no network. Blank text closes the dialog at once. Otherwise the button is
 * switched off, a progress bar is shown, and a Single built from HasTicketSingle delivers its
 * Boolean to AudioPlayerStatusConsumer, or its error to AudioRetryOnErrorConsumer, both given the
 * same text.
 */
package app.feedback.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;

import app.feedback.view.FeedbackRepository;
import app.feedback.view.HasTicketSingle;
import app.feedback.view.FeedbackReasonDialog.OnSubmitListener;
import app.monitor.util.MonitorUtils;
import app.network.NetworkUtils;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;
import ebooks.reader.mytopia.R;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

import app.image.ToastUtils;

public final class AudioPlayerSubmitClickListener implements View.OnClickListener {
    public final FeedbackAudioPlayerDialog dialog;
    @Override
    public final void onClick(View view){
        // isShowing is set true just before the request starts, so while it stays true any further
        // tap returns here and no second request goes out.
        if (this.dialog.isShowing) {
            return;
        }else if(this.dialog.hasAdviceText){
            if(this.dialog.hasReasonSelected){
                if(!this.dialog.canSubmit){
                    ToastUtils.showTextToast(
                            this.dialog.getResources().
                                    getString(R.string.feedback_bookrate_submit_fail_toast_wordexceed)
                    );
                }else if(!NetworkUtils.isNetworkAvailable(dialog.getContext())){
                    ToastUtils.showTextToast(
                            this.dialog.getResources().getString(R.string.common_errors_network)
                    );
                }else{
                    // With a submit listener attached, its reported time is stored before sending;
                    // without one, durationSeconds keeps its earlier value.
                    OnSubmitListener submitListener2=this.dialog.submitListener;
                    if(submitListener2!=null){
                        FeedbackAudioPlayerDialog submitListener = this.dialog;
                        submitListener.durationSeconds = submitListener2.getSubmitTime();
                    }
                    // hasSubmitted is set before the blank-text check, so it is true on both the
                    // early-success path and the request path.
                    this.dialog.hasSubmitted=true;
                    EditText editText=this.dialog.feedbackEditText;
                    // With no edit text, String.valueOf receives null and yields the four letters
                    // null, which are not blank and so lead to a request.
                    String content=String.valueOf(editText!=null?editText.getText():null);
                    // Blank text needs no request: report success right away
                    if(MonitorUtils.isEmptyString(StringsKt.trim(content).toString())){
                        ToastUtils.showTextToast(this.dialog.getResources().getString(R.string.feedback_send_success_toast));
                        this.dialog.dismiss();
                        return;
                    }
                    FeedbackAudioPlayerDialog feedbackAudioPlayerDialog=this.dialog;
                    feedbackAudioPlayerDialog.isShowing = true;
                    ViewGroup viewGroup=feedbackAudioPlayerDialog.submitButton;
                    if(viewGroup!=null){
                        viewGroup.setBackground(AppCompatResources.getDrawable(feedbackAudioPlayerDialog.getContext(),R.drawable.bg_feedback_submit_off));
                    }
                    ProgressBar progressBar=feedbackAudioPlayerDialog.loadingProgress;
                    if(progressBar!=null){
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    FeedbackRepository feedbackRepository=FeedbackRepository.INSTANCE;
                    FeedbackRepository repository=feedbackRepository.getInstance();
                    HasTicketSingle hasTicketSingle=new HasTicketSingle<>(repository);
                    // SingleCreate wraps HasTicketSingle as its emitter source, so nothing runs
                    // until the subscribe below.
                    Single single=new io.reactivex.internal.operators.single.SingleCreate<>(hasTicketSingle);
                    // The check runs on the IO scheduler and results land on the main thread,
                    // where both consumers may touch views.
                    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AudioPlayerStatusConsumer(feedbackAudioPlayerDialog, content),new AudioRetryOnErrorConsumer(feedbackAudioPlayerDialog, content));
                }
            }else{
                ToastUtils.showTextToast(this.dialog.getResources().getString(R.string.common_feedback_submit_fail_toast_nochoice));
            }
        }else{
            ToastUtils.showTextToast(dialog.getResources().getString(R.string.common_feedback_submit_fail_toast_nofeeling));
        }
    }
    public AudioPlayerSubmitClickListener(FeedbackAudioPlayerDialog audioPlayerDialog){
        this.dialog=audioPlayerDialog;
    }
}
