/*
 * Zero-argument Kotlin function that submits a typo report from the reader. It checks, in order,
 * isSubmitting, isAttached and the network, and stops at the first failure with one toast. On
 * success it disables the submit button, takes the first selected reason and the typed text, and
 * shows a loading dialog. It then builds the ticket's field list from readerInfo and creates the
 * ticket on the IO scheduler, with TypoFeedbackSuccessConsumer or FeedbackTypoFailureConsumer
 * handling the result on the main thread. Every path that does not throw returns Unit.
 */
package app.feedback.listeners;

import android.widget.EditText;
import android.widget.LinearLayout;

import app.common.ui.dialog.LoadingDialog2;
import app.feedback.view.FeedbackRepository;
import app.log.upload.LogUploader;
import app.monitor.util.MonitorUtils;
import app.image.ToastUtils;
import app.network.NetworkUtils;
import app.share.model.ReaderInfo;
import com.fenrivel.novel.feature.feedback.adapter.TypoReasonAdapter;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;
import com.fenrivel.novel.rpc.model.FieldObject;
import ebooks.reader.mytopia.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class TypoSubmitAction extends Lambda implements Function0{
    public final FeedbackTypoDialog dialog;
    @Override
    public Object invoke(){
        if(!dialog.isSubmitting){
            ToastUtils.showTextToast(dialog.getResources().getString(
                    R.string.feedback_bookrate_submit_fail_toast_nochoice
            ));
        }else if(!dialog.isAttached){
            ToastUtils.showTextToast(dialog.getResources().getString(
                    R.string.feedback_bookrate_submit_fail_toast_wordexceed
            ));
        }else if(!NetworkUtils.isNetworkAvailable(dialog.getContext())){
            ToastUtils.showTextToast(dialog.getResources().getString(R.string.common_errors_network));
        }else{
            LinearLayout linearLayout=dialog.submitButton;
            if(linearLayout!=null){
                // Disabling the button blocks repeat taps while the ticket is in flight;
                // TypoFeedbackSuccessConsumer turns it back on.
                linearLayout.setClickable(false);
            }

            dialog.hasSubmitted=true;
            EditText editText=dialog.adviceEditText;
            // A missing edit text gives the four letters null through String.valueOf, not an empty
            // string.
            String content=String.valueOf(editText!=null?editText.getText():null);
            int index=0;
            Object reason=null;
            String reasonText="";
            // Only the first selected reason is used
            if(dialog.reasonAdapter!=null){
                // selected and reasons are read at the same index, so the two must stay aligned.
                boolean[] selected=dialog.reasonAdapter.selected;
                if(selected!=null){
                    while(index<selected.length){
                        if(selected[index]){
                            StringBuilder builder;
                            FeedbackTypoDialog typoDialog;
                            resolveReason: {
                                builder = new StringBuilder();
                                builder.append("");
                                typoDialog = dialog;
                                TypoReasonAdapter adapter = typoDialog.reasonAdapter;
                                List reasons;
                                if (adapter != null) {
                                    reasons = adapter.reasons;
                                    if (reasons != null) {
                                        reason = reasons.get(index);
                                        break resolveReason;
                                    }
                                }

                                // If the adapter or its list is null, the null is appended as the
                                // text null.
                                reason = null;
                            }

                            builder.append(reason);
                            builder.append('\n');
                            // Example: selected [false, true, false] with reasons [A, B, C] stops
                            // at index 1 and builds B followed by a newline; with no true entry,
                            // reasonText stays empty.
                            reasonText= builder.toString();
                            break;
                        }

                        ++index;
                    }
                }
            }
            // Trimming drops the trailing newline, so the example above gives B.
            String trimmedReason = StringsKt.trim(reasonText).toString();
            FeedbackTypoDialog feedbackTypoDialog;
            // The loading dialog is created once and reused on later submits.
            if (dialog.dialog == null) {
                feedbackTypoDialog = dialog;
                feedbackTypoDialog.dialog = new LoadingDialog2(feedbackTypoDialog.getContext());
            }

            if(dialog.dialog!=null){
                dialog.dialog.show();
            }
            FeedbackRepository feedbackRepository=FeedbackRepository.INSTANCE;
            FeedbackRepository feedbackRepository2=feedbackRepository.getInstance();
            String ticketContent;
            // Typed text is the ticket body; only when isEmptyString reports it empty does the
            // trimmed reason take its place.
            if(MonitorUtils.isEmptyString(content)){
                ticketContent=trimmedReason;
            }else{
                ticketContent=content;
            }
            Intrinsics.checkNotNullParameter(ticketContent,"content");
            ReaderInfo readerInfo=dialog.readerInfo;
            // readerInfo must be set before submitting; otherwise an uninitialized-property
            // exception is thrown here.
            if(readerInfo==null){
                Intrinsics.throwUninitializedPropertyAccessException("readerInfo");
                throw null;
            }

            String originalContent=readerInfo.originalContent;
            String bookId = readerInfo.bookId;
            String bookName = readerInfo.bookName;
            String chapterId = readerInfo.chapterId;
            String chapterName = readerInfo.chapterName;
            ArrayList<FieldObject> fieldList=new ArrayList<>();
            // Each call appends one field with its numeric id, key and value; the reason field
            // carries the trimmed reason even when that reason is also the body.
            FeedbackRepository.addFieldDefaults(feedbackRepository2,fieldList,763L,"ocicTicket_source", "reader", false, 16);
            FeedbackRepository.addFieldDefaults(feedbackRepository2,fieldList,765L,"ocicTicket_reason", trimmedReason, false, 16);
            FeedbackRepository.addFieldDefaults(feedbackRepository2,fieldList,761L,"ocicTicket_book_id", bookId, false, 16);
            FeedbackRepository.addFieldDefaults(feedbackRepository2,fieldList,760L,"ocicTicket_bookname", bookName, false, 16);
            FeedbackRepository.addFieldDefaults(feedbackRepository2,fieldList,758L,"ocicTicket_action", "content_select", false, 16);
            FeedbackRepository.addFieldDefaults(feedbackRepository2,fieldList,764L,"ocicTicket_original_content", originalContent, false, 16);
            FeedbackRepository.addFieldDefaults(feedbackRepository2,fieldList,767L,"ocicTicket_chapter_id", chapterId, false, 16);
            FeedbackRepository.addFieldDefaults(feedbackRepository2,fieldList,766L,"ocicTicket_chapter_name", chapterName, false, 16);
            FeedbackRepository.addFieldDefaults(feedbackRepository2,fieldList,809L,"issue_type","188",false,16);
            // The request runs on the IO scheduler and both handlers run on the main thread, where
            // they touch views.
            feedbackRepository2.createTicket(ticketContent,fieldList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TypoFeedbackSuccessConsumer(dialog), new FeedbackTypoFailureConsumer(dialog));
            // The log upload starts right after subscribing and does not wait for the ticket
            // result.
            LogUploader.uploadLog(LogUploader.INSTANCE, "native_feedback_typo", LogUploader.LogType.Native, 0L, 0L, null, 28);
        }
        return Unit.INSTANCE;
    }
    public TypoSubmitAction(FeedbackTypoDialog feedbackTypoDialog){
        // super(0) declares the lambda's arity as zero arguments.
        super(0);
        this.dialog=feedbackTypoDialog;
    }
}
