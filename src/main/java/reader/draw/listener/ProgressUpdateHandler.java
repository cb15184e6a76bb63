/*
 * Listener that, on each timed page event, reads the current page from the client's page provider
 * and reports that page's chapter id and index, together with the event's view, to the book
 * provider.
 */
package reader.draw.listener;

import androidx.annotation.NonNull;

import app.reader.dispatch.Listener;
import reader.ReaderClient;
import reader.args.ProgressData;
import reader.args.TimedPageArgs;
import reader.page.data.PageData;

import com.belnevio.reader.lib.drawlevel.view.AbsReaderLayout;

public class ProgressUpdateHandler implements Listener<TimedPageArgs> {

    public final ReaderClient readerClient;

    public ProgressUpdateHandler(AbsReaderLayout layout, ReaderClient readerClient) {
        this.readerClient = readerClient;
    }

    @Override
    public void onEvent(@NonNull TimedPageArgs event) {
        TimedPageArgs args = event;
        PageData path = readerClient.pageProvider.getCurrentPage();
        // With no current page, nothing is reported and the event is dropped.
        if (path != null) {
            // 刷新进度
            ProgressData data = new ProgressData(path.chapterId, path.index);
            readerClient.bookProvider.onBindPage(data, args.view);
        }
    }
}
