/*
 * Runnable that does its work only when ViewInflater.preloadEnabled is set: it initializes
 * FactoryRegistry and then runs both of its class-preload lists. A failure in either list is
 * logged rather than thrown, so the second list still runs after the first one fails.
 */
package app.layout.inflater;

import android.util.Log;
import android.util.SparseArray;

import app.util2.AppUtils;

public final class ClassPreloader implements Runnable {
    @Override
    public void run() {
        if (ViewInflater.preloadEnabled) {
            // Reading this static field initializes FactoryRegistry, so its factory table is built
            // before the two preload calls run.
            SparseArray<ViewFactory> sparseArray = FactoryRegistry.factories;
            try {
                FactoryRegistry.preloadCommonClasses();
            } catch (Exception e) {
                StringBuilder _str = AppUtils.newBuilderWithText("preloadCommonClass failed ");
                _str.append(e.getCause());
                Log.e("AndInflater", _str.toString());
            }
            try {
                FactoryRegistry.preloadInflateClasses();
            } catch (Exception e) {
                StringBuilder _str = AppUtils.newBuilderWithText("preloadInflateClass failed");
                StringBuilder _str2 = _str.append(e.getCause());
                _str2.append(" / ");
                StringBuilder _str3 = _str2;
                _str3.append(e.getMessage());
                Log.e("AndInflater", _str3.toString());
            }
        }
    }
}
