/*
 * Applies a span over the text between an opening HTML tag and its closing tag. The opening tag
 * records the output length as the start, and the closing tag records it as the end and sets the
 * object from getSpanFor over that range. Null output, null tags and empty tags are ignored.
 */
package app.image;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;

import java.util.Locale;

import org.xml.sax.XMLReader;

import app.util2.AppUtils;

public class HtmlTagHandler implements Html.TagHandler {
    /**
     * Only one start is kept, so with nested tags every closing uses the most recent opening's
     * start. For example, in "p<a>q<b>x</b>y</a>" the a span covers 2 to 4 instead of 1 to 4.
     */
    public int startIndex;
    public int endIndex;

    public HtmlTagHandler() {
    }


    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (output != null) {
            if (tag != null) {


                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the conversion independent of the device locale.
                String lowerTag = AppUtils.toLowerCaseChecked(locale, "ROOT", tag, locale, "this as java.lang.String).toLowerCase(locale)");

                if (lowerTag.length() > 0) {
                    if (opening) {
                        startIndex = output.length();
                    } else {
                        endIndex = output.length();
                        if (getSpanFor(lowerTag) != null) {
                            output.setSpan(getSpanFor(lowerTag), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }

    }


    // Returns the span to apply for the given lower-cased tag.
    public Object getSpanFor(String tag) {
      throw null;
    }

}
