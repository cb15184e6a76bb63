package app.httpdns.util;

import android.text.TextUtils;
import android.util.Pair;

import java.util.List;

public final class KeyValueParser {
    private KeyValueParser() {
    }

    /**
     * Splits "k1=v1;k2=v2" into pairs; false when the text is empty or an entry has no key and value.
     */
    public static boolean parse(String text, String entrySeparator, String keySeparator, List<Pair<String, String>> out) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String entry : text.split(entrySeparator)) {
            String[] parts = entry.split(keySeparator, 2);
            if (parts.length != 2 || TextUtils.isEmpty(parts[0].trim())) {
                return false;
            }
            out.add(new Pair<>(parts[0].trim(), parts[1].trim()));
        }
        return true;
    }
}
