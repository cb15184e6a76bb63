/*
 * Same shape as TextPaintApplier: applies settings from a ReaderClient onto a TextPaint.
 */
package app.reader.api;

import android.text.TextPaint;

import reader.ReaderClient;

public interface TextPaintSetter {

    void applyPaint(ReaderClient client, TextPaint textPaint);
}
