/*
 * Refund service implementation built by IRefundService__ServiceProxy. showRefundDialog only
 * checks that its context is non-null, throwing if it is null.
 */
package com.fenrivel.novel.component.impl.payment;

import android.content.Context;

import com.fenrivel.novel.component.payment.refund.IRefundService;

import kotlin.jvm.internal.Intrinsics;

public final class RefundServiceImpl implements IRefundService {

    @Override
    public void showRefundDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
