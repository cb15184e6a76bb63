package hybrid.kit.core.base.context;

/**
 * The service a container's context may hold to follow the container's timing.
 */
public class ContainerTracker {
}
