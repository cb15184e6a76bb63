package app.lynx.image;

/**
 * Whether an image shows at all, and whether its element waits for it to load.
 */
public class AwaitOption {

    public boolean enabled = true;

    public boolean awaitLoad;
}
