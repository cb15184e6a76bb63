package reader.transition;

public class FlagOptions extends BaseOptions{
    public FlagOptions(boolean enabled) {
        super(enabled);
    }

    // bit 1 of defaultsMask selects the default enabled flag
    public FlagOptions(boolean enabled, int defaultsMask) {
        // Mask 1 forces enabled to true whatever the flag; mask 0 keeps the passed flag.
        super((defaultsMask & 1) != 0 || enabled);
    }
}
