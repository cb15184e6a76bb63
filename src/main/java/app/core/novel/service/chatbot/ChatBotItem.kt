package app.core.novel.service.chatbot

import reader.resultprovider.ReaderResult

/** One chat bot card of the store page: a result of the chat bot service. */
typealias ChatBotItem = ReaderResult
