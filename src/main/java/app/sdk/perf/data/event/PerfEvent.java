package app.sdk.perf.data.event;

/**
 * One performance record; samplingState says whether it is sent (1) or dropped (0).
 */
public class PerfEvent {

    public int samplingState;
}
