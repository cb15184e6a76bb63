package app.measure.internal.util;

import java.util.List;

/**
 * Argument checks of the measurement commands.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /**
     * Throws IllegalArgumentException unless the command got at least minCount arguments.
     */
    public static void checkRange(String command, int minCount, List<?> args) {
        int size = args == null ? 0 : args.size();
        if (size < minCount) {
            throw new IllegalArgumentException(command + " operation requires at least " + minCount
                    + " parameters found " + size);
        }
    }
}
