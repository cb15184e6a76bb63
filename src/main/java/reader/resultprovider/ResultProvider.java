package reader.resultprovider;

import android.content.Context;

import app.report2.PageRecorder;

public interface ResultProvider {
    /**
     * The variant without a ReaderResult. Both methods receive a PageRecorder.
     */
    void provideDefault(Context context, PageRecorder pageRecorder);
    void provideResult(Context context, ReaderResult readerResult, PageRecorder pageRecorder);

}
