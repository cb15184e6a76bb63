/*
 * A frame controller that styles reader lines. It hides lines of type 1 built by TextLineBuilder
 * and gives each styled line a colour span over its whole text, with extra equal padding for
 * type-1 lines. It scales font sizes by the reader's size level and pads the first and last lines
 * of a chapter.
 */
package app.reader.chapter;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import app.reader.ReaderClientUtils;
import app.reader.api.ReaderStyle;
import app.settings.ssconfig.AppUtilsKt;
import app.ui.span.render.BasePage;
import reader.core.DefaultFrameController;
import reader.core.LineContext;
import reader.ReaderClient;
import reader.TextLineBuilder;
import reader.model.range.IntSpan;

import java.util.List;

public final class ReaderLineStyler extends DefaultFrameController {
    public ReaderLineStyler(@NonNull ReaderClient client) {
        super(client);
    }

    @Override
    public boolean isLineVisible(@NonNull BasePage line) {
        // Only TextLineBuilder lines of type 1 are hidden; every other page line is shown.
        if (line instanceof TextLineBuilder && ((TextLineBuilder)line).lineType == 1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void applyLineStyle(@NonNull LineContext line, @NonNull Paint paint, int index) {
        line.putSpan("color", index, new IntSpan(0, line.getTextLength()));
        Integer lineType = line.lineType;
        if (lineType != null && lineType == 1) {
            // Adds equal padding above and below of roundFloat(fontSize × 1.3) − fontSize. For a
            // font size of 20 that is about 26 − 20 = 6.
            line.paddingTop = (float)AppUtilsKt.roundFloat(line.fontSize * 1.3F) - line.fontSize;
            line.paddingBottom = line.paddingTop;
        }

    }

    @Override
    public float getScaledFontSize(float size) {
        ReaderClient it = this.client;
        // The size level is taken from the reader config's getScrollOffset().
        int fontSizeLevel = it.readerConfig.getScrollOffset();
        ReaderClientUtils.checkClient(it);
        return ReaderConfig.textSizeMapper.scaleFontSize(fontSizeLevel, size);
    }

    @Override
    public void adjustLines(@NonNull String chapterId, @NonNull List<BasePage> lines, @NonNull ReaderStyle style) {
        // lines must not be empty, because get(size − 1) throws on an empty list. The last line's
        // bottom padding grows by the style's page width, while the first line's top padding is
        // set outright to 122.
        BasePage lastLine = lines.get(lines.size() - 1);
        lastLine.paddingBottom += (float)style.getPageWidth();
        BasePage firstLine = lines.get(0);
        firstLine.paddingTop = 122.0F;
    }
}
