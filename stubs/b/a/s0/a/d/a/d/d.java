// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.a.d;

/** The share channels the callers name. */
public enum d implements c {
    WHATSAPP,
    FACEBOOK,
    TWITTER,
    INSTAGRAM,
    TELEGRAM,
    SYSTEM,
    COPY_LINK
}
