package comic.chapter;

public final class ErrorIgnorer<T> implements x.a.f0.g_2 {

    /**
     * This is a single shared instance with no state. Since failures leave lastBookId unchanged,
     * the next progress report tries recordRead again.
     */
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();

    @Override
    public void accept(Object o) {
        // errors are ignored
    }
}
