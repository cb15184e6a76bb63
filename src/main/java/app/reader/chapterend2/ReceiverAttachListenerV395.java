/*
 * Ties the layout's broadcast receiver to the view's window attachment. On attach it registers the
 * receiver with LocalBroadcastManager for the reader_add_bookshelf action, and on detach it
 * unregisters it. The receiver therefore gets that local broadcast only while the view is
 * attached.
 */
package app.reader.chapterend2;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndRecommendLayoutV395;

public final class ReceiverAttachListenerV395 implements View.OnAttachStateChangeListener {
    public final ChapterEndRecommendLayoutV395 layout;

    public ReceiverAttachListenerV395(ChapterEndRecommendLayoutV395 layout) {
        this.layout = layout;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        BroadcastReceiver receiver = layout.receiver;
        String[] actions = {"reader_add_bookshelf"};
        // A null receiver is skipped, and empty action strings are left out of the filter.
        if (receiver != null && actions.length != 0) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                if (!TextUtils.isEmpty(action)) {
                    filter.addAction(action);
                }
            }
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The layout's field is read again at detach time rather than kept from attach, and a null
        // field means nothing is unregistered.
        BroadcastReceiver[] receivers = {layout.receiver};
        for (BroadcastReceiver receiver : receivers) {
            if (receiver != null) {
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(receiver);
            }
        }
    }
}
