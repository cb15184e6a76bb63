// Stand-in for the Spark container SDK's page-load callback (load events and context ready),
// under the shortened name its callers import; written from them. Each hook does nothing unless
// overridden.
package app.spark.lifecycle;

import b.a.b.a.y.d;
import b.a.b.a.y.g_2;
import b.a.b.a.y.j;

import com.bytedance.hybrid.spark.SparkContext;

public abstract class b_2 implements g_2, h {
    @Override
    public void Q() {
    }

    @Override
    public void R(j kitView, String reason) {
    }

    @Override
    public void U(j kitView) {
    }

    @Override
    public void Z(d kitType) {
    }

    @Override
    public void a0(SparkContext context) {
    }
}
