package app.sdk.monitor.sampling.core;

import java.util.Random;

/**
 * Decides which performance records are sent: a record asked to be sampled is sent at the
 * sampling rate (all of them unless the rate is lowered).
 */
public class SamplingManager {

    private static final SamplingManager INSTANCE = new SamplingManager();

    private final Random random = new Random();

    public volatile double rate = 1.0;

    public static SamplingManager getInstance() {
        return INSTANCE;
    }

    public int getSamplingState(boolean sample) {
        return sample && random.nextDouble() < rate ? 1 : 0;
    }
}
