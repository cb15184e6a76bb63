/*
 * Listens for chapter-cache removal events and resets the current selection when its chapter is
 * the one removed.
 */
package reader.marking;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.share.util.ShareUtils;
import reader.args.TextArgs;
import app.reader.dispatch.Listener;

public class ChapterRemovedListener implements Listener<TextArgs> {

    public final SelectionHelper helper;

    public ChapterRemovedListener(SelectionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onEvent(@NonNull TextArgs objects) {
        TextArgs args = objects;
        // 划线所在章节的缓存被移除时，重置当前划线
        if (!helper.canSelect() && TextUtils.equals(helper.selection.chapterId, args.text)) {
            ShareUtils.logReaderLevel(Log.INFO, "MarkingHelper", "章节内容缓存被移除，当前的划线也需要重置: %s", helper.selection.chapterId);
            // Posts the reset to the helper's handler rather than resetting inline.
            helper.handler.post(new UpdateMarkingTask(this));
        }

    }
}
