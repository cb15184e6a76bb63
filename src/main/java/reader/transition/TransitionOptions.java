package reader.transition;

public class TransitionOptions extends BaseOptions{
    public final ChangeType changeType;

    /** The default options: the default change type, enabled. */
    public TransitionOptions() {
        this(null, false, 3);
    }

    // bit 1 of defaultsMask selects the default changeType, bit 2 the default enabled flag
    public TransitionOptions(ChangeType changeType, boolean enabled, int defaultsMask) {
        // A set bit 2 forces enabled to true, whatever the passed flag. For example, mask 3 gives
        // enabled true and a DefaultChangeType.
        super((defaultsMask & 2) != 0 || enabled);
        if ((defaultsMask & 1) != 0) changeType = new DefaultChangeType();
        this.changeType = changeType;
    }
}
