package app.novel.main.utils.config

/** The score-task experiment settings under the name the task tab reads them by. */
typealias ScoreTaskABModel = app.config.model.ScoreTaskAbModel
