/*
 * Ties the chapter-end add-shelf line's broadcast receiver to the view's window lifecycle. On
 * attach it registers the receiver with the app-wide LocalBroadcastManager for the
 * "reader_add_bookshelf" action, and on detach it unregisters it. Pairing the two callbacks means
 * the receiver is registered only while the view is attached to a window.
 */
package app.reader.chapterend2;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndAddShelfLine;

public final class AddShelfAttachListener implements View.OnAttachStateChangeListener {


    @Override
    public void onViewAttachedToWindow(View v) {
        BroadcastReceiver receiver = line.addShelfReceiver;
        String[] actions =  new String[] {"reader_add_bookshelf"};
        if (receiver != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(BaseApplication.getAppContext());
            // The array literal holds one action, so this branch is always taken; the loop still
            // skips empty strings so the filter only gets real actions.
            if (!(actions.length == 0)) {
                IntentFilter filter = new IntentFilter();
                int count = actions.length;

                for(int i = 0; i < count; ++i) {
                    String action = actions[i];
                    if (!TextUtils.isEmpty(action)) {
                        filter.addAction(action);
                    }
                }

                manager.registerReceiver(receiver, filter);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Null receivers are skipped, so detaching when the line never had a receiver does
        // nothing.
        BroadcastReceiver[] receivers = new BroadcastReceiver[] {line.addShelfReceiver};
        for (BroadcastReceiver broadcastReceiver : receivers) {
            if (broadcastReceiver != null) {
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(BaseApplication.getAppContext());
                manager.unregisterReceiver(broadcastReceiver);
            }
        }
    }

    public final ChapterEndAddShelfLine line;

    public AddShelfAttachListener(ChapterEndAddShelfLine line) {
        this.line = line;
    }
}
