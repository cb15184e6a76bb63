package com.belnevio.read.nuwa;

import com.belnevio.read.nuwa.base.report.IReporter;

import org.json.JSONObject;

/**
 * Runtime tweaks of the ART heap (the vector storage fix and the GC calm-down). They patch the
 * Android runtime in native code, which this build does not carry: each call is reported to the
 * reporter as not applied and changes nothing.
 */
public final class Nuwa {
    private static final String TAG = "Nuwa";
    private static volatile IReporter reporter;

    private Nuwa() {
    }

    public static void setReporter(IReporter newReporter) {
        reporter = newReporter;
    }

    public static void fixVectorReleaseStorage(int type) {
        notApplied("fixVectorReleaseStorage", "type=" + type);
    }

    public static void gcCalmDown(float first, float second, float third) {
        notApplied("gcCalmDown", first + "," + second + "," + third);
    }

    private static void notApplied(String fix, String args) {
        IReporter current = reporter;
        if (current == null) {
            return;
        }
        current.i(TAG, fix + "(" + args + ") not applied: no native runtime hook");
        try {
            JSONObject json = new JSONObject();
            json.put("fix", fix);
            json.put("args", args);
            json.put("applied", false);
            current.report2Slardar(json);
        } catch (Exception e) {
            current.w(TAG, "report failed: " + e);
        }
    }
}
