package com.fenrivel.biz.account.age.gate

import app.jalrimex.NoOpDateListener
import app.pelnefen.DateChangeListener

/**
 * The first-launch birthday picker's wheel-change listener: the shared no-op one.
 */
object AgeDateChangeListener : DateChangeListener by NoOpDateListener.INSTANCE
