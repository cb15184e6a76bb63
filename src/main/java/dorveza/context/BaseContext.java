package dorveza.context;

import dorveza.HybridKitInitParams;
import dorveza.log.PerfTracer;
import dorveza.view.KitView;

/**
 * The context of one hybrid container under the name the dorveza files import it by, with the
 * view that shows its page.
 */
public class BaseContext extends app.hybrid.kit.core.context.BaseContext {
    public KitView kitView;
    /** What the page is made with, and so which engine shows it. */
    public HybridKitInitParams templateInfo;
    public String containerId;
    public String sceneName;
    public String bizTag;
    /** The template data handed to the page along with its address. */
    public Object templateResData;
    /** Whether the page's view may come from the preload pool. */
    public boolean usePreload;
    /** The bid the page's plugins are registered under. */
    public String pluginKey = "dorveza_default_bid";

    public KitView getKitView() {
        return kitView;
    }

    /** Records when the page's view began to be made. */
    public void recordTime(long time) {
        PerfTracer.instance.record(containerId != null ? containerId : "", "create_view", time);
    }

    /** Makes service the page's service of type clazz. */
    public <T> void register(Class<T> clazz, T service) {
        put(clazz, service);
    }
}
