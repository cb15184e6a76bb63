package dorveza.event;

/**
 * An event sent to a hybrid page: its name and its parameters.
 */
public class ViewEvent {
    public final String name;
    public final Object params;

    public ViewEvent(String name, Object params) {
        this.name = name;
        this.params = params;
    }
}
