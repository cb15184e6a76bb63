package app.core.novel.growth.backflow.popup

/** Emits the back-flow plan request; the name the store page imports. */
typealias BackFlowRequestOnSubscribe = app.backflow.pop.PlanRequestSubscriber<Any>
