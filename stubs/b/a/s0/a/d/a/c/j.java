// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.a.c;

/** A share's result: the code (10000 is success) and the channel. */
public class j {
    public Integer a;
    public b.a.s0.a.d.a.d.c b_4;

    public j(Integer code, b.a.s0.a.d.a.d.c channel) {
        this.a = code;
        this.b_4 = channel;
    }
}
