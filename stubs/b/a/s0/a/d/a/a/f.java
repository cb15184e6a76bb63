// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.a.a;

/** Hears the share panel: shown, an item clicked, dismissed, cancelled. */
public interface f {

    /** The listener that does nothing until a method is overridden. */
    abstract class a implements f {
        public void a() {
        }

        public void b(b.a.s0.a.d.a.d.a item) {
        }

        public void d(boolean clickClose) {
        }

        public void onCancel() {
        }
    }
}
