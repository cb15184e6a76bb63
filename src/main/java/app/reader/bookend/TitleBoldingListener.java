/*
 * Reformats the latest-update text once it wraps onto more than one line. The text is split at its
 * colons into new lines, and everything from the first colon onward is made bold.
 */
package app.reader.bookend;

import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import e.books.reading.apps.R;

import kotlin.text.StringsKt;


/**
 * Listener that, when the latest-update text wraps, breaks it at the first colon
 * and bolds the part after it.
 */
public final class TitleBoldingListener implements View.OnLayoutChangeListener {
    public TitleBoldingListener(AbsBookEndRecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // This runs only when the right edge has moved, the width is positive and the text already
        // takes more than one line.
        if (oldRight != right && right - left > 0 && ((TextView) this.layout.getCachedView(R.id.textViewLatestUpdate)).getLineCount() > 1) {
            String text = ((TextView) this.layout.getCachedView(R.id.textViewLatestUpdate)).getText().toString();
            int colonIndex = StringsKt.indexOf(text, ":", 0, false);
            // If there is no colon (index −1), or the colon is the first character (index 0), the
            // text is left as it is.
            if (colonIndex > 0) {
                // ": " is replaced first so the new line does not begin with a space, and then
                // every remaining colon becomes a newline. Text before the first colon keeps its
                // length, so colonIndex still points at the first newline. Example: "Latest: Ch 5"
                // becomes "Latest\nCh 5", and the bold span covers indices 6 to 11.
                String replaced = StringsKt.replace(StringsKt.replace(text, ": ", "\n", false), ":", "\n", false);
                SpannableString spannableString = new SpannableString(replaced);
                // StyleSpan(1) is Typeface.BOLD, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                // inserted at either edge of the span is not bolded.
                spannableString.setSpan(new StyleSpan(1), colonIndex, replaced.length(), 33);
                ((TextView) this.layout.getCachedView(R.id.textViewLatestUpdate)).setText(spannableString);
            }
        }
    }

    public final AbsBookEndRecommendLayout layout;
}
