/*
 * Holds one constant int identifier for an id entry; never instantiated.
 */
package com.bytedance.article.common.impression;

public final class R$id {
    public static final int right_icon = 1896218764;

    private R$id() {
    }
}
