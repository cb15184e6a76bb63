/*
 * Drawing contract for pages. measurePage and drawPage take a PageView with a Rect, or with a
 * nullable PageData, Canvas and TextPaint, and either may throw any Exception. onPageAttach and
 * onPageDetach bracket a view's attachment, setPageListener takes a MarkingCallback, and getReader
 * exposes a ReaderClient.
 */
package app.reader.api;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reader.ReaderClient;
import com.belnevio.reader.lib.drawlevel.view.PageView;
import reader.marking.MarkingCallback;
import reader.page.data.PageData;

public interface ReaderView extends ReaderHost {

    void drawPage(@Nullable PageData pageData, @NonNull PageView pageView, @NonNull Canvas canvas, @NonNull TextPaint textPaint) throws Exception;

    void setPageListener(MarkingCallback callback);

    void onPageAttach(@NonNull PageView pageView);

    void onPageDetach(@NonNull PageView pageView);

    void measurePage(@NonNull PageView pageView, @NonNull Rect rect) throws Exception;

    ReaderClient getReader();
}
