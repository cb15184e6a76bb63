/*
 * Registers and builds the refund service. collectService writes one mapping into the caller's
 * map, from the IRefundService class name to the RefundServiceImpl class name. newInstance returns
 * a fresh RefundServiceImpl on each call.
 */
package com.fenrivel.novel.component.payment.refund;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.component.impl.payment.RefundServiceImpl;

import java.util.Map;

public class IRefundService__ServiceProxy implements IServiceProxy<IRefundService> {
    @Override
    public void collectService(Map<String, String> map) {
        // Both strings must match the fully qualified class names exactly, so moving either class
        // means updating them here.
        map.put("com.fenrivel.novel.component.payment.refund.IRefundService",
                "com.fenrivel.novel.component.impl.payment.RefundServiceImpl");
    }

    @Override
    public IRefundService newInstance() {
        return new RefundServiceImpl();
    }
}
