package app.process.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the app's processes that this process knows of.
 */
public final class ProcessHelper {
    public static final List<String> processNames = new ArrayList<>();

    private ProcessHelper() {
    }
}
