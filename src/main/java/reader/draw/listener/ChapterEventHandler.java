/*
 * Listener that passes each chapter-changed event unchanged to the reader client's chapterEvents
 * callback. The layout argument is ignored; only the client is kept, and it must be non-null
 * before the first event arrives.
 */
package reader.draw.listener;

import androidx.annotation.NonNull;

import app.reader.dispatch.Listener;
import reader.ReaderClient;
import reader.args.ChapterChangedArgs;

import com.belnevio.reader.lib.drawlevel.view.AbsReaderLayout;

public class ChapterEventHandler implements Listener<ChapterChangedArgs> {

    public final ReaderClient readerClient;

    public ChapterEventHandler(AbsReaderLayout layout, ReaderClient client) {
        this.readerClient = client;
    }

    @Override
    public void onEvent(@NonNull ChapterChangedArgs event) {

        final ChapterChangedArgs chapterArgs = event;

        readerClient.chapterEvents.onChapterChanged(chapterArgs);

    }


}
