/*
 * Popup lifecycle listener tied to one SparkContext, which SparkNavigator.openPage appends to the
 * context's f2 callback list. Nearly every hook is empty, and t and i return a fixed false. Only s
 * acts. It is called with the popup, an inflater, a container and saved state. When the context's
 * h() value is not already a SparkPopup, s stores the popup in the context under the s.class key
 * through context.e. No other state is kept besides the context passed to the constructor.
 */
package app.spark.navigator;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.spark.lifecycle.s;
import app.spark.lifecycle.u_2;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.jvm.internal.Intrinsics;

public final class PopupCallback implements u_2 {

    /**
     * Context the popup is written into; set once in the constructor and never replaced.
     */
    public final com.bytedance.hybrid.spark.SparkContext context;

    public PopupCallback(com.bytedance.hybrid.spark.SparkContext context) {
        this.context = context;
    }

    /**
     * Empty: a configuration change does not touch the stored popup or the context.
     */
    @Override
    public void c(SparkPopup popup, Configuration newConfig) {

    }

    @Override
    public void e(SparkPopup popup, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void a(SparkPopup popup) {
    }

    @Override
    public void b(SparkPopup popup) {
    }

    @Override
    public void d(SparkPopup popup) {
    }

    @Override
    public void j(SparkPopup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public void f(SparkPopup popup) {
    }

    @Override
    public void n(SparkPopup popup, View view, Bundle savedInstanceState) {
    }

    @Override
    public void g(SparkPopup popup) {
    }

    @Override
    public void l(SparkPopup popup) {
    }

    @Override
    public void o(SparkPopup popup) {
    }

    @Override
    public void s(SparkPopup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both null checks throw before the context is read or written, so a null popup is never
        // stored.
        Intrinsics.checkNotNullParameter(popup, "popup");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Skips the write when context.h() already yields a SparkPopup. Otherwise the popup
        // received here is recorded under s.class.
        if (!(context.h() instanceof SparkPopup)) {
            context.e(s.class, popup);
        }
    }

    @Override
    public void q(SparkPopup popup, View view, Bundle savedInstanceState) {
    }

    @Override
    public void k(SparkPopup popup, View bottomSheet, float slideOffset) {
    }

    @Override
    public void p(SparkPopup popup) {
    }

    @Override
    public void r(SparkPopup popup) {
    }

    @Override
    public void h(SparkPopup popup, Bundle savedInstanceState) {
    }

    @Override
    public void u(SparkPopup popup) {
    }

    @Override
    public void x(SparkPopup popup) {
    }

    @Override
    public boolean t(SparkPopup popup) {
        // Fixed result: no popup or context state is inspected.
        return false;
    }

    @Override
    public boolean i(SparkPopup popup, com.bytedance.hybrid.spark.SparkContext sparkContext) {
        // Fixed false for any popup and context pair; the passed sparkContext is not consulted.
        return false;
    }

    @Override
    public void y(SparkPopup popup) {
    }

    @Override
    public void m(SparkPopup popup, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void w(SparkPopup popup, View bottomSheet, int newState) {
    }

    @Override
    public void v(SparkPopup popup, Bundle outState) {
    }
}
