package app.page.helper

import android.app.Activity
import app.player.callback.getPageRecorder
import app.report2.PageRecorder
import com.bytedance.hybrid.spark.page.SparkActivity

/** The recorder the page was opened with (its intent's "enter_from"), or null. */
fun Activity.findPageRecorder(): PageRecorder? = getPageRecorder(this)

/** A Spark page carries its recorder on its intent like any other page. */
fun SparkActivity.findSparkPageRecorder(): PageRecorder? = getPageRecorder(this)
