package app.downloader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ss.android.socialbase.downloader.exception.BaseException;

/**
 * Helpers of the download module: the network state, its exception type and message lengths.
 */
public class DownloadUtils {

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Always throws: a BaseException as it is, anything else as a BaseException (code 1000) whose
     * message starts with the prefix.
     */
    public static void parseException(Throwable throwable, String prefix) throws BaseException {
        if (throwable instanceof BaseException) {
            throw (BaseException) throwable;
        }
        String message = throwable != null ? throwable.toString() : "unknown";
        throw new BaseException(1000, prefix == null ? message : prefix + message);
    }

    public static String truncate(String text, int maxLength) {
        if (text == null || maxLength <= 0 || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
