// Stand-in for the Spark container SDK's callback of a hybrid activity's lifecycle, under the
// shortened name its implementers import; written from them. No container runs here.
package app.spark.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

public interface p {
    void G(Context context, Activity activity);

    void A(SparkActivity activity);

    void E(Bundle savedInstanceState);

    void N(SparkActivity activity, Bundle savedInstanceState);

    void v(SparkActivity activity, Bundle savedInstanceState);

    void y(SparkActivity activity, boolean hasFocus);

    void D(SparkActivity activity);

    void r(boolean isInMultiWindowMode);

    void q(SparkActivity activity, Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void s(SparkActivity activity, int requestCode, String[] permissions, int[] grantResults);

    void J(SparkActivity activity);

    void K(SparkActivity activity);

    void c(SparkActivity activity);

    void release();

    void a();

    void F(SparkActivity activity);

    boolean k(SparkActivity activity);

    void o(SparkActivity activity);

    void u(SparkActivity activity);

    void e(SparkActivity activity, Bundle outState);

    void n(SparkActivity activity, Bundle savedInstanceState);

    void w(SparkActivity activity);

    void M(SparkActivity activity);

    Context g(Context context);

    Resources i(Resources resources);

    void j(SparkActivity activity);
}
