/*
 * Hosts the payment screen. onCreate sets the layout and a translucent, light status bar, then
 * adds one PayFragment to the container unless a restored one is already there. Activity results
 * are forwarded to the pay service together with this activity, and swipe-back is turned off.
 * Lifecycle methods wrap their super calls in start and end trace calls.
 */
package com.fenrivel.novel.pages.pay;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrivel.baselib.base.AbsActivity;

import shared.app.novel.pay.PayManager;
import shared.ui.kit.internal.utils.ApiServiceLocator;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支付页面.
 */
public final class PayActivity extends AbsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ApiServiceLocator.setStatusBarTranslucent(this, true);
        ApiServiceLocator.setStatusBarLightMode(this, true);
        // A recreated activity keeps the fragment restored from its saved state.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof PayFragment) {
            // Ends the onCreate trace before leaving early, matching the end call at the bottom of
            // the method.
            ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onCreate", false);
            return;
        }
        PayFragment fragment = new PayFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
        // add places the new fragment in the container. commit runs asynchronously, so the
        // fragment can't be found by id until the transaction executes.
        transaction.add(R.id.layout_container, fragment);
        transaction.commit();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onCreate", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PayManager delegate = PayManager.INSTANCE;
        // Every result reaches the pay service together with this activity, whatever its request
        // code.
        PayManager.getPayService().handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Turns off swipe-back for this screen.
        return false;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
