package app.core.novel.growth.backflow.popup

/** Logs a failed back-flow plan request; the name the store page imports. */
val BackFlowErrorConsumer: app.backflow.pop.BackFlowErrorLogger<Any> = app.backflow.pop.BackFlowErrorLogger.INSTANCE
