package b.a.i.i.e;

/**
 * Stands in for the text library's string helper: U tells whether a string is null or empty.
 */
public final class b_2 {
    private b_2() {
    }

    public static boolean U(String text) {
        return text == null || text.length() == 0;
    }
}
