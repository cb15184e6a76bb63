package com.belnevio.read.component.shortvideo.impl.abtest;

import abtest.config.IntValue;

/**
 * Retain-on-exit strategy of the series player page; 0 never retains.
 */
public final class ExitRetainConfig {
    public static final IntValue strategy = new IntValue(0);
}
