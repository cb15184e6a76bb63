package reader.lib.common.util.general;

import android.content.Context;

import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;

import io.reactivex.Observable;

/**
 * app.util2.AppUtils under the package the store's category preference classes import it from,
 * with the helpers they call.
 */
public class AppUtils extends app.util2.AppUtils {

    /** The string resId formatted with args; "" when the context is null or formatting fails. */
    public static String getStringSafely(Context context, int resId, Object... args) {
        if (context == null) {
            return "";
        }
        try {
            return context.getString(resId, args);
        } catch (Exception e) {
            return "";
        }
    }

    /** value as a long, or defaultValue when it is null or not a number. */
    public static long parseLongOr(String value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The server's cell change request (app.player.callback getCellChange). */
    public static Observable<GetCellChangeResponse> getCellChange(GetCellChangeRequest request) {
        return app.player.callback.AppUtilsKt.getCellChange(request);
    }
}
