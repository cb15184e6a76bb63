package app.config.model;

import b.j.d.w.b_2;
import z.x.c.f;

public final class SizeConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * Static initializers run in textual order, so Companion must stay above this line. If
     * swapped, DEFAULT would dereference a null Companion.
     */
    public static final SizeConfig DEFAULT = Companion.createDefault();
    @b_2("size")
    private final int size;

    public SizeConfig() {
        this.size = 0;
    }

    public SizeConfig(int size, int defaultsMask) {
        this.size = (defaultsMask & 1) != 0 ? 0 : size;
    }

    public final int getSize() {
        return this.size;
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        public final SizeConfig createDefault() {
            return new SizeConfig(0, 1);
        }
    }

}
