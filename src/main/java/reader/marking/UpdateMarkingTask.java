/*
 * Runnable that resets the selection helper reached through the given chapter-removed listener.
 */
package reader.marking;

public class UpdateMarkingTask implements Runnable {

    public final ChapterRemovedListener listener;

    public UpdateMarkingTask(ChapterRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.helper.reset();
    }
}
