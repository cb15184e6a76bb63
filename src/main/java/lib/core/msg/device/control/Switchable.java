package lib.core.msg.device.control;

/**
 * Something that can be turned on and off.
 */
public interface Switchable {
    void setEnabled(boolean isEnabled);
}
