package reader.transition;

public class StepOptions extends BaseOptions {
    public final int stepCount;

    // defaultsMask is not used: stepCount has no default
    public StepOptions(int stepCount, int defaultsMask) {
        // Always enabled, and stepCount is stored exactly as given.
        super(true);
        this.stepCount = stepCount;
    }
}
