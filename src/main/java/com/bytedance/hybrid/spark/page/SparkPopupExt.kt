package com.bytedance.hybrid.spark.page

import app.spark.lifecycle.PopupCallbackDispatcher
import com.bytedance.hybrid.spark.SparkContext

/** The popup callbacks every Spark popup reports its events to. */
val popupCallbackDispatcher = PopupCallbackDispatcher()

/** Where a popup's events go: the callbacks registered for all popups. */
val SparkPopup.extensionRuntime: PopupCallbackDispatcher
    get() = popupCallbackDispatcher

/** The fragment that shows the popup's page, once it is added. */
val SparkPopup.sparkFragment: SparkFragment?
    get() = if (isAdded) childFragmentManager.fragments.firstOrNull { it is SparkFragment } as SparkFragment? else null

/** The context of the page the popup shows. */
val SparkPopup.spark: SparkContext?
    get() = getSparkContext()

