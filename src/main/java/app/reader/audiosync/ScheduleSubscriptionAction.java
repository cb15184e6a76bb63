/*
 * Deferred action that, when the controller's sync is ready, refetches the chapter's time points
 * and seeks the player to the point after a word. It first cancels any earlier live-sync
 * subscription and then stores the new one in the same controller field, so that field tracks a
 * single fetch at a time. When sync is not ready it does nothing.
 */
package app.reader.audiosync;

import app.book.model.BookCategory;
import app.share.util.ShareUtils;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.audio.IAudio;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import reader.marking.MarkingPointer;
import reader.sync.cache.AudioSyncCacheManager;

public final class ScheduleSubscriptionAction extends Lambda implements Function0 {
    public final AudioSyncController this$0;
    public final String $chapterId;
    public final MarkingPointer $startPoint;

    public ScheduleSubscriptionAction(AudioSyncController controller, String chapterId, MarkingPointer startPoint) {
        super(0);
        this.this$0 = controller;
        this.$chapterId = chapterId;
        this.$startPoint = startPoint;
    }

    @Override
    public Object invoke() {
        if (this.this$0.isSyncReady()) {
            // Disposing the old subscription stops a slower earlier fetch from seeking the player
            // after this newer request.
            if (this.this$0.liveSyncDisposable != null) {
                Disposable liveSyncDisposable = this.this$0.liveSyncDisposable;
                if (!ShareUtils.isDisposedOrNull(liveSyncDisposable)) {
                    Disposable liveSyncDisposable2 = this.this$0.liveSyncDisposable;
                    if (liveSyncDisposable2 != null) {
                        liveSyncDisposable2.dispose();
                    }
                }
            }
            AudioSyncController controller = this.this$0;
            AudioSyncCacheManager companion = AudioSyncCacheManager.DEFAULT_INSTANCE;
            AudioSyncCacheManager cacheManager = AudioSyncCacheManager.getInstance();
            String bookId = this.this$0.bookId;
            // The chapter index comes from the audio service for this book, and the category is
            // fixed to novel.
            controller.liveSyncDisposable = cacheManager.fetchTimePoints(bookId, this.$chapterId, ServiceLocator.getApi(IAudio.class).getChapterIndex(this.this$0.bookId), BookCategory.NOVEL.getValue(), this.this$0.client).subscribe(new PlayTimePointConsumer(this.$startPoint), PlayFromWordErrorLogger.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
