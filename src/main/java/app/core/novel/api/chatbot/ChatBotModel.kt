package app.core.novel.api.chatbot

/** A chat bot message as the mine page names it: the type IChatBot's message list holds. */
typealias ChatBotModel = reader.resultprovider.ReaderResult
