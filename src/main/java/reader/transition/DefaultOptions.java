/*
 * Options that are always enabled and carry no other setting.
 */
package reader.transition;

public class DefaultOptions extends BaseOptions{
    public DefaultOptions() {
        super(true);
    }
}
