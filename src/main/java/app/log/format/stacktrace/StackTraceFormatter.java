/*
 * Renders an array of stack trace elements as tab-indented text with a branch prefix on each line
 * and a distinct closing prefix on the last, returning null for missing or empty input.
 */
package app.log.format.stacktrace;

import app.log.format.Formatter2;
import app.util2.AppUtils;

public class StackTraceFormatter implements Formatter2 {

    @Override
    public String format(Object data) {

        StackTraceElement[] code = (StackTraceElement[]) data;


        // Used only in the multi-element case; the single-element path builds its own string.
        StringBuilder builder = new StringBuilder(256);

        return represent(builder, code);
    }

    // Returns null for a missing or empty trace; one element on a single line, more as a tree.
    private String represent(StringBuilder builder, StackTraceElement[] code) {
        if (code != null && code.length != 0) {
            if (code.length == 1) {
                // A single element gets no leading newline and uses its own prefix instead of the
                // tree prefixes.
                return AppUtils.newBuilderWithText("\t\u2500 ").append(code[0].toString()).toString();
            } else {
                // For three elements a, b, c the result is a newline, then tab-prefixed branch
                // lines for a and b, then a closing-prefix line for c with no trailing newline.
                int l = code.length;

                for (int i = 0; i < l; i++) {
                    if (i == 0) {
                        builder.append("\n");
                    }
                    if (i != l - 1) {
                        builder.append("\t\u251c ");
                        builder.append(code[i].toString());
                        builder.append("\n");
                    } else {
                        builder.append("\t\u2514 ");
                        builder.append(code[i].toString());
                    }
                }
                return builder.toString();
            }
        }
        return null;
    }
}
