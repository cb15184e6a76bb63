package b.c.m1;

/**
 * Stands in for the image library fork's network monitor callback: bound to its monitor, it
 * does nothing.
 */
public class h {
    public final i a;

    public h(i monitor) {
        this.a = monitor;
    }
}
