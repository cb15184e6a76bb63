package com.fenrivel.biz.account.age.gate

import app.jalrimex.DateSelectedListener
import app.pelnefen.DateChangeListener

/**
 * The under-13 birthday picker's wheel-change listener: the shared no-op one.
 */
object Under13DateChangeListener : DateChangeListener by DateSelectedListener.INSTANCE
