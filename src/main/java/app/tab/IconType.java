package app.tab;

/**
 * Image is 1 and Lottie is 2, in both the annotation string and the constructor argument.
 */
public enum IconType {
    @b.j.d.w.b_2("1") Image(1),
    @b.j.d.w.b_2("2") Lottie(2);

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(z.x.c.f marker) {
        }
    }

    IconType(int value) {
    }
}
