/*
 * Turns player message strings into localized toasts. dispatch maps three known English messages
 * to string resources read through the application context, and shows the result with the given
 * int passed on. A null or unrecognized message shows nothing.
 */
package app.series.docker;

import app.image.ToastUtils;
import app.player.api.view.EventDispatcher;
import app.player.api.view.ResultCallback;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

public final class ToastMessageHandler implements EventDispatcher {
    @Override
    public void dispatch(String str, int i, ResultCallback resultCallback) {
        String string;
        if (str != null) {
            // The hashCode switch picks a candidate case. Each case still calls equals because
            // different strings can share a hash, and a mismatch leaves the result null.
            switch (str.hashCode()) {
                case -558405860:
                    if (str.equals("This is already the last video")) {
                        string = BaseApplication.getAppContext().getString(R.string.drama_already_last_episode);
                        break;
                    }
                    string = null;
                    break;
                case -360491072:
                    if (str.equals("This is already the first video")) {
                        string = BaseApplication.getAppContext().getString(R.string.drama_already_first_episode);
                        break;
                    }
                    string = null;
                    break;
                case 1874093462:
                    if (str.equals("network error")) {
                        string = BaseApplication.getAppContext().getString(R.string.cash_network_error);
                        break;
                    }
                    string = null;
                    break;
                default:
                    string = null;
                    break;
            }
        } else {
            string = null;
        }
        // Only a resolved resource string reaches ToastUtils, and i is forwarded unchanged.
        if (string != null) {
            ToastUtils.showToastInternal(string, i, null);
        }
    }
}
