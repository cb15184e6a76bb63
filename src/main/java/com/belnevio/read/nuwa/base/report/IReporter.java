package com.belnevio.read.nuwa.base.report;

import org.json.JSONObject;

/**
 * Where Nuwa sends its log lines and its report events.
 */
public interface IReporter {
    void e(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void report2Slardar(JSONObject json);
}
