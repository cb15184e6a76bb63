package app.log.format.border;

import app.log.format.Formatter2;

/**
 * Draws a box around lines of text: a top edge, each line after a "│ " bar, and a bottom edge.
 */
public class BorderFormatter implements Formatter2 {

    private static final String EDGE = "────────────────────────────────────────────────────────";

    @Override
    public String format(Object data) {
        String[] lines = (String[]) data;
        if (lines == null || lines.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("┌").append(EDGE).append('\n');
        for (String line : lines) {
            if (line == null) {
                continue;
            }
            for (String part : line.split("\n")) {
                builder.append("│ ").append(part).append('\n');
            }
        }
        builder.append("└").append(EDGE);
        return builder.toString();
    }
}
