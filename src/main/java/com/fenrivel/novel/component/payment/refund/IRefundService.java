/*
 * Declares a single service call that shows a refund dialog in the given context.
 */
package com.fenrivel.novel.component.payment.refund;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

/**
 * Refunds of purchases.
 */
public interface IRefundService extends IService {
    void showRefundDialog(Context context);
}
