/*
 * Error handler for adding a book to the bookshelf: it only writes an error log under the tag of
 * the animation dialog's shared default instance, with the throwable's message appended, and does
 * not rethrow.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import app.image.LogUtils2;
import io.reactivex.functions.Consumer;

public final class BookShelfAddErrorConsumer<T> implements Consumer<Throwable> {
    public static final BookShelfAddErrorConsumer INSTANCE = new BookShelfAddErrorConsumer();
    @Override
    public void accept(Throwable throwable){
        FeedbackAnimationDialog animationDialog=FeedbackAnimationDialog.DEFAULT_INSTANCE;
        LogUtils2.errorLog(animationDialog.TAG,"add bookshelf fail:"+throwable.getMessage());
    }
    public BookShelfAddErrorConsumer(){
    }
}
