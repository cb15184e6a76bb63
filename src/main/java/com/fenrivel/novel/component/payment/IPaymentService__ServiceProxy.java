/*
 * collectService adds one entry pairing the IPaymentService interface name with the
 * PaymentServiceImpl class name, and newInstance constructs PaymentServiceImpl directly, so the
 * string and the constructor call must always name the same class.
 */
package com.fenrivel.novel.component.payment;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/**
 * Names the implementation of IPaymentService for the service lookup.
 */
public class IPaymentService__ServiceProxy implements IServiceProxy<IPaymentService> {
    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.component.payment.IPaymentService", "com.fenrivel.novel.component.impl.payment.PaymentServiceImpl");
    }

    @Override
    public IPaymentService newInstance() {
        return new com.fenrivel.novel.component.impl.payment.PaymentServiceImpl();
    }
}
