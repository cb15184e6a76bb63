/*
 * Declares the curl drawing call plus two cache hooks implementations supply.
 */
package app.reader.curl;

import android.graphics.Canvas;
import android.view.View;

public interface CurlRenderer {
    void drawCurl(Canvas canvas, View baseView, View slipTarget, CurlState simulationParam);

    void recycle();

    void releaseCache();
}
