/*
 * Hands out the refund service. Each refundService call asks ResourceUtils.getService for
 * IRefundService by its Kotlin class and casts the result, with no caching in this class.
 */
package com.fenrivel.novel.component.impl.payment;

import app.gecko.resource.ResourceUtils;

import com.fenrivel.novel.component.payment.IPaymentService;
import com.fenrivel.novel.component.payment.refund.IRefundService;

import kotlin.jvm.internal.Reflection;

public final class PaymentServiceImpl implements IPaymentService {

    @Override
    public IRefundService refundService() {
        return (IRefundService) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IRefundService.class));
    }
}
