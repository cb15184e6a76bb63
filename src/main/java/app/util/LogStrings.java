package app.util;

import java.util.List;

import app.util2.AppUtils;

/**
 * AppUtils's string builders, under the name the progress repository uses.
 */
public class LogStrings extends AppUtils {

    public static String appendSize(List list, StringBuilder sb) {
        return appendListSize(list, sb);
    }
}
