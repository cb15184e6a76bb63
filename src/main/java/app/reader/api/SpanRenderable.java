package app.reader.api;

import android.text.TextPaint;

import reader.ReaderClient;

/**
 * A line that draws its own spans: RangeSpanRenderer sets up the paint, then hands it to the line.
 */
public interface SpanRenderable {

    void applyPaint(ReaderClient client, TextPaint paint);
}
