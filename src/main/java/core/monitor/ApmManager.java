package core.monitor;

/**
 * The shared instance comes from SingletonHolder and is built with a null task.
 */
public class ApmManager {
    public ApmManager(BaseTask baseTask) {
    }

    // Holds the shared instance, created when the holder is first loaded
    public static class SingletonHolder {
        public static final ApmManager instance = new ApmManager(null);
    }
}
