package app.core.novel.poptask.interceptor

/** Interceptor type 3 (old users, continuous); the name the store page imports. */
typealias InterceptTypeThreeInterceptor = pop.interceptor.ContinuePopInterceptor
