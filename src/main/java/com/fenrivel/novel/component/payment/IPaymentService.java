/*
 * Payment service contract, implemented by PaymentServiceImpl, that exposes the refund service.
 * IMPL is fetched from ServiceLocator once, when the interface is initialized.
 */
package com.fenrivel.novel.component.payment;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;
import com.fenrivel.novel.component.payment.refund.IRefundService;

public interface IPaymentService extends IService {
    SingletonHolder Companion = SingletonHolder.INSTANCE;
    IPaymentService IMPL = ServiceLocator.getService(IPaymentService.class);

    IRefundService refundService();

    public static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
    }
}
