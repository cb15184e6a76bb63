package app.core.novel.growth.backflow.popup

/** Handles the back-flow plan response; the name the store page imports. */
typealias BackFlowResultConsumer = app.backflow.pop.BackFlowResponseConsumer<Any>
