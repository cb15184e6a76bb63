package app.sdk.monitor.core.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The limits of a measured value: one for each active scene key, and one for all other times;
 * a primary and a secondary set.
 */
public class ThresholdConfig {

    public final Map<String, Double> primaryLimits = new HashMap<>();

    public final Map<String, Double> secondaryLimits = new HashMap<>();

    public double primaryLimit = Double.MAX_VALUE;

    public double secondaryLimit = Double.MAX_VALUE;
}
