/*
 * Builds the context used to inflate preloaded reader views: the application context wrapped with
 * the reader theme. contextLazy calls it once, and PreloadIdleHandler reads the result.
 */
package app.reader.preload;

import androidx.appcompat.view.ContextThemeWrapper;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReaderContextProvider extends Lambda implements Function0 {
    public static final ReaderContextProvider INSTANCE = new ReaderContextProvider();

    ReaderContextProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ContextThemeWrapper(BaseApplication.getAppContext(), R.style.AppTheme_Reader);
    }
}
