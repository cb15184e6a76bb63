// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the container manager that makes a page's view or opens it in a container activity.
package b.a.u.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.hybrid.spark.page.SparkView;

public final class g_2 {
    public static final a j = new a();

    private g_2() {
    }

    public static final class a {
        public b a(Context context, SparkContext sparkContext) {
            return new b(context, sparkContext);
        }
    }

    /** One page about to be shown. */
    public static final class b {
        private final Context context;
        private final SparkContext sparkContext;

        b(Context context, SparkContext sparkContext) {
            this.context = context;
            this.sparkContext = sparkContext;
        }

        /** A view showing the page. */
        public SparkView a() {
            SparkView view = new SparkView(context);
            view.bindSparkContext(sparkContext);
            return view;
        }

        /** Opens the page in a container activity. */
        public void b() {
            SparkContext.contextMap.put(sparkContext.getContainerId(), sparkContext);
            SparkContext.x = sparkContext;
            Intent intent = new Intent(context, SparkActivity.class).putExtra("sparkContext", sparkContext);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
