// Stand-in for the Spark container SDK's callback of a hybrid popup's lifecycle, under the
// shortened name its implementers import; written from them. No container runs here.
package app.spark.lifecycle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public interface u_2 {
    void c(SparkPopup popup, Configuration newConfig);

    void e(SparkPopup popup, int requestCode, String[] permissions, int[] grantResults);

    void a(SparkPopup popup);

    void b(SparkPopup popup);

    void d(SparkPopup popup);

    void j(SparkPopup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void f(SparkPopup popup);

    void n(SparkPopup popup, View view, Bundle savedInstanceState);

    void g(SparkPopup popup);

    void l(SparkPopup popup);

    void o(SparkPopup popup);

    void s(SparkPopup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void q(SparkPopup popup, View view, Bundle savedInstanceState);

    void k(SparkPopup popup, View bottomSheet, float slideOffset);

    void p(SparkPopup popup);

    void r(SparkPopup popup);

    void h(SparkPopup popup, Bundle savedInstanceState);

    void u(SparkPopup popup);

    void x(SparkPopup popup);

    boolean t(SparkPopup popup);

    boolean i(SparkPopup popup, SparkContext sparkContext);

    void y(SparkPopup popup);

    void m(SparkPopup popup, int requestCode, int resultCode, Intent data);

    void w(SparkPopup popup, View bottomSheet, int newState);

    void v(SparkPopup popup, Bundle outState);
}
