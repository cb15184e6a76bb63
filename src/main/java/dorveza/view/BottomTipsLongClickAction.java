package dorveza.view;

/**
 * What a hybrid container tells the services it attaches: the id of the container.
 */
public class BottomTipsLongClickAction {
    public final String containerId;

    public BottomTipsLongClickAction(String containerId) {
        this.containerId = containerId;
    }
}
