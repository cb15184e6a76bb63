/*
 * Formatter rendering an Intent as text wrapped in "Intent { ... }", with CommonUtils appending
 * the details; format casts its argument and forwards to formatIntent.
 */
package app.log.format.android;

import android.content.Intent;

import app.common.CommonUtils;
import app.log.format.Formatter2;

public class IntentFormatter implements Formatter2 {
    @Override
    public String format(Object data) {
        return formatIntent((Intent) data);

    }


    public String formatIntent(Intent intent) {

        // A null intent yields the literal text "null" instead of throwing.
        String details = "null";

        if (intent != null) {
            final StringBuilder sb = new StringBuilder(128);
            sb.append("Intent { ");
            CommonUtils.appendIntentDetails(intent, sb);
            sb.append(" }");
            details = sb.toString();
        }

        return details;
    }
}
