package app.frame.model;

/**
 * One framed share request: its type, flags (the request id), body, and whether it is enabled and
 * its body compressed.
 */
public class ShareRequest {
    public boolean enabled;
    public boolean compressed;
    public byte type;
    public int flags;
    public byte[] body;
}
