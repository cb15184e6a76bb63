/*
 * Options that are always enabled and add nothing else.
 */
package reader.transition;

public class EnabledOptions extends BaseOptions{
    public EnabledOptions() {
        super(true);
    }
}
