/*
 * Writes plain text to the system clipboard, and clears both the saved copy record and the
 * clipboard contents.
 */
package share.sdk.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.session.AppSession;
import share.manager.token.ShareSdkManager;

/**
 * Copy text to the clipboard through {@link ClipboardManager}, preparing a Looper first when needed.
 */
public class ClipboardUtils {
    /**
     * Removes the saved "user_copy_content" preference, then overwrites the clipboard with an
     * empty label and empty text; copyText rejects only null, not empty strings.
     */
    public static void clear() {
        Logger2.debug("ClipboardCompat", "clipboard clear");
        SharedPreferences.Editor editor = ShareConfig.getDefault().prefs.edit();
        editor.remove("user_copy_content");
        // commit() writes synchronously, so the key is already gone before the clipboard is
        // touched.
        editor.commit();
        copyText(ShareSdkManager.ManagerHolder.instance.context, "", "");
    }

    public static void copyText(Context context, String label, String text) {
        // A null context or null text leaves the clipboard unchanged, but empty text still goes
        // through.
        if (null == context || null == text) {
            return;
        }
        try {
            // the setting is read, but the system clipboard is always used
            ((Boolean) AppSession.Holder.instance.getExtra("use_host_clipboard", Boolean.TRUE)).booleanValue();
            ClipboardManager clipboardService = null;
            try {
                // Fetching the service can throw on a thread without a Looper. The catch then
                // prepares a Looper for this thread and retries once.
                clipboardService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            }catch (Throwable t){
                Logger2.debug("ClipboardHelper", "Can't create handler inside thread that has not called Looper.prepare() ");
                //粗略处理，如果在子线程，尝试创建一个
                if (Looper.myLooper() ==null){
                    Looper.prepare();
                    clipboardService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                }
            }
            if (null != clipboardService) {
                clipboardService.setPrimaryClip(ClipData.newPlainText(label, text));
            }
            // Reached whenever no exception occurs, including when the service stayed null.
            // Exceptions from setPrimaryClip go to the outer catch.
            Logger2.debug("ClipboardCompat", "clipboard set text success" + text);
        } catch (Throwable t) {
            Logger2.debug("ClipboardCompat", "clipboard set text failed" + text);
        }
    }
}
