package hybrid.kit.spark.core.util;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

/**
 * Which biz's view pools a container's page belongs to.
 */
public final class BizResolver {
    private BizResolver() {
    }

    /** Reads the context's schema parameters before the container takes it. */
    public static void prepare(SparkContext context) {
        if (context != null) {
            context.getSchemaParam();
        }
    }

    /** The biz the page names ("" for the default pools), or null when it names none. */
    public static String resolveBiz(SparkContext context, HybridSchemaParam param) {
        if (param == null && context != null) {
            param = context.getSchemaParam();
        }
        if (param == null) {
            return null;
        }
        return param.preloadBizTag;
    }
}
