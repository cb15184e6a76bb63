/*
 * Builds the ReadInfoRecorder with the application context when instanceLazy is first read. The
 * null marker argument only selects that constructor.
 */
package app.account;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadInfoRecorderFactory extends Lambda implements Function0{
    public static final ReadInfoRecorderFactory INSTANCE = new ReadInfoRecorderFactory();

    @Override
    public Object invoke() {
        return new ReadInfoRecorder(BaseApplication.getAppContext(), null);
    }

    public ReadInfoRecorderFactory() {
        super(0);
    }
}
