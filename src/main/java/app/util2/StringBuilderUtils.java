package app.util2;

/**
 * AppUtils' string-building helpers under the name some callers use, with the starters that begin
 * a builder with a char or a string.
 */
public class StringBuilderUtils extends AppUtils {
    public static StringBuilder newWith(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder startWith(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder startWithChar(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder startWithAndChar(String str, char c) {
        return new StringBuilder().append(str).append(c);
    }
}
