package reader.resultprovider;

import android.content.Context;

import app.report2.PageRecorder;

public interface ResultProvider {
    /**
     * The variant without a ReaderResult. Both methods receive a PageRecorder.
     */
    void provideDefault(Context context, PageRecorder pageRecorder);

    /** provideDefault under the name the store page's chat bot entry calls. */
    default void provide(Context context, PageRecorder pageRecorder) {
        provideDefault(context, pageRecorder);
    }

    void provideResult(Context context, ReaderResult readerResult, PageRecorder pageRecorder);

}
