package alvenix.page.task

/**
 * Posted on the message bus when the list of reward tasks has been updated, so views waiting for
 * the task progress (the reader's top bar, the series player) can attach it.
 */
class TaskListUpdateEvent
