package reader.core;

import android.graphics.Paint;
import android.text.TextPaint;

import app.reader.api.ReaderStyle;
import app.ui.span.render.BasePage;
import reader.ReaderClient;
import reader.TextLineBuilder;
import reader.align.TextAlign;
import reader.text.parse.TextLayoutParser;

import java.util.List;

/**
 * The text line parser under the hooks its line stylers implement: which lines are full lines,
 * how a finished line is styled (with the text color as index), the font size a level maps to
 * and how a paragraph's lines are spaced. Lines are left-aligned and not hyphenated.
 */
public abstract class DefaultFrameController extends TextLayoutParser {
    public final TextPaint linePaint = new TextPaint();

    public DefaultFrameController(ReaderClient client) {
        super(client, null, TextAlign.ALIGN_LEFT, TextAlign.ALIGN_LEFT);
    }

    public abstract boolean isLineVisible(BasePage line);

    public abstract void applyLineStyle(LineContext line, Paint paint, int index);

    public abstract float getScaledFontSize(float size);

    public abstract void adjustLines(String chapterId, List<BasePage> lines, ReaderStyle style);

    @Override
    public boolean isFullLine(BasePage line) {
        return isLineVisible(line);
    }

    @Override
    public void finishLine(TextLineBuilder lineBuilder) {
        LineContext context = new LineContext(lineBuilder);
        applyLineStyle(context, linePaint, client.readerConfig.getTextColor());
        context.apply();
    }

    @Override
    public float getBaselineOffset(float fontSize) {
        return getScaledFontSize(fontSize);
    }

    @Override
    public void attachParagraphLines(String bookId, List<BasePage> lines, ReaderStyle style) {
        adjustLines(bookId, lines, style);
    }
}
