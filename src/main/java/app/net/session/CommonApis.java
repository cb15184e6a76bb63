/*
 * Holds shared instances of the reader and JSB API implementations and an ApiCallbacks
 * implementation, all created when the class loads.
 */
package app.net.session;

import com.fenrivel.novel.http.IJsbCommonApi;
import com.fenrivel.novel.http.IReaderCommonApi;

public class CommonApis {
    public static final IReaderCommonApi readerCommonApi = new ReaderApiClient();
    public static final ApiCallbacks noopListener = new NoopListener();
    public static final IJsbCommonApi jsbCommonApi = new JsbCommonApiImpl();
}
