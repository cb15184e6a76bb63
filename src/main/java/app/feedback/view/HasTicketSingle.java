package app.feedback.view;

import com.fenrivel.novel.rpc.model.HasTicketResponse;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** Emits whether the user already has a feedback ticket open (false when the answer has no data). */
public final class HasTicketSingle<T> implements SingleOnSubscribe<Boolean> {

    public final FeedbackRepository repository;

    public HasTicketSingle(FeedbackRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        try {
            HasTicketResponse response = repository.hasTicket().blockingFirst();
            emitter.onSuccess(response != null && response.data != null && response.data.hasTicket);
        } catch (Throwable throwable) {
            emitter.onError(throwable);
        }
    }
}
