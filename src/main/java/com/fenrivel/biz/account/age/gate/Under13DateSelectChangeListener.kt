package com.fenrivel.biz.account.age.gate

import app.jalrimex.DatePickerListener
import app.pelnefen.DateSelectListener

/**
 * The under-13 birthday picker's date-picked listener: the shared no-op one.
 */
object Under13DateSelectChangeListener : DateSelectListener by DatePickerListener.INSTANCE
