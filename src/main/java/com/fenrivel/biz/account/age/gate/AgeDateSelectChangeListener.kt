package com.fenrivel.biz.account.age.gate

import app.jalrimex.NoOpDatePickerListener
import app.pelnefen.DateSelectListener

/**
 * The birthday picker's date-picked listener on the first launch: the shared no-op one.
 */
object AgeDateSelectChangeListener : DateSelectListener by NoOpDatePickerListener.INSTANCE
