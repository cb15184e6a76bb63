/*
 * Reacts to an initial list of progress records by logging and asking the repository to update
 * progress with both flags set to true; it does not read the list's contents.
 */
package app.progress2;

import app.book.db.BookProgress;
import app.image.LogUtils2;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ProgressInitConsumer<T> implements Consumer<List<? extends BookProgress>> {
    public final ReadProgressRepository manager;

    public ProgressInitConsumer(ReadProgressRepository manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(List<? extends BookProgress> list) {
        LogUtils2.infoLogAlt("BookProgressManager", "BPM updateProgressFromInit");
        this.manager.updateProgress(true, true);
    }
}
