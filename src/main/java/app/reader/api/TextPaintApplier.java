/*
 * Hook that adjusts a TextPaint using a given ReaderClient.
 */
package app.reader.api;

import android.text.TextPaint;

import reader.ReaderClient;

public interface TextPaintApplier {

    void applyPaint(ReaderClient client, TextPaint paint);
}
