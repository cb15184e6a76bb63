package app.common.async.scope

import com.task.base.coroutine.ScopeFactory
import kotlinx.coroutines.CoroutineScope

/** A new root coroutine scope (ScopeFactory's) for a page that cancels it when it goes away. */
fun createRootScope(): CoroutineScope = ScopeFactory.createRootScope()
