/*
 * Pretty-prints a JSON object or array string with four-space indentation using org.json, raising
 * LogFormatException on blank, non-JSON or unparseable input.
 */
package app.log.format.json;

import app.log.format.Formatter2;
import app.log.format.LogFormatException;
import app.util2.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Formats a JSON object or array string into an indented JSON string.
 */

public class JsonFormatter implements Formatter2 {
    @Override
    public String format(Object data) {
        String logString = (String) data;
        // Whitespace-only text is rejected here, but the checks below test the untrimmed string,
        // so input like " {}" with a leading space falls to the else branch.
        if (logString == null || logString.trim().length() == 0) {
            throw new LogFormatException("JSON empty.");
        }

        try {
            if (logString.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(logString);
                logString = jsonObject.toString(4);
            } else if (logString.startsWith("[")) {
                JSONArray jsonObject = new JSONArray(logString);
                logString = jsonObject.toString(4);
            } else {
                // Thrown inside the try block, so the catch below rewraps it as a "Parse JSON
                // error" exception with this one as the cause.
                throw new LogFormatException("JSON should start with { or [, but found " + logString);
            }
        } catch (Exception e) {
            throw new LogFormatException(AppUtils.concatTwo("Parse JSON error. JSON string:", logString), e);
        }
        return logString;
    }
}
