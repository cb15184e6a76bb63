/*
 * A shared no-argument function object whose invoke does nothing.
 */
package com.bytedance.hybrid.spark.page

import kotlin.jvm.internal.Lambda

object ReturnUnitLambda : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {}
}
