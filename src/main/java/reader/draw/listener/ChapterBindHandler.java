/*
 * Listener for page-set events that walks every page in the event and sets each of its lines'
 * pageData to that page. The event must be a PageSetArgs, and the layout argument is not kept.
 */
package reader.draw.listener;

import androidx.annotation.NonNull;

import app.reader.dispatch.Listener;
import app.ui.span.render.BasePage;
import reader.args.PageSetArgs;
import reader.page.data.PageData;

import com.belnevio.reader.lib.drawlevel.view.AbsReaderLayout;

public class ChapterBindHandler implements Listener {

    public ChapterBindHandler(AbsReaderLayout layout) {
    }

    @Override
    public void onEvent(@NonNull Object event) {
        final PageSetArgs args = (PageSetArgs) event;
        for (PageData path : args.pages) {// 给每一行加上这个页面引用
            for (BasePage line : path.getLines()) {
                line.pageData = path;
            }
        }
    }

}
