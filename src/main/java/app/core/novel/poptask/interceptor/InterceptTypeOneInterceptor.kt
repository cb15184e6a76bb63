package app.core.novel.poptask.interceptor

/** Interceptor type 1 (old users, day limit); the name the store page imports. */
typealias InterceptTypeOneInterceptor = pop.interceptor.DayLimitInterceptor
