package lib.core.push.frequency;

/**
 * How often the pushes of one type may be shown, stored in the local settings under its id.
 */
public class FrequencyRule {
    public int id;
}
