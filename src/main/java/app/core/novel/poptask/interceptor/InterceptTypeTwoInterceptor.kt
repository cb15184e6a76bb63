package app.core.novel.poptask.interceptor

/** Interceptor type 2 (old users, single day limit); the name the store page imports. */
typealias InterceptTypeTwoInterceptor = pop.interceptor.DayLimitSingleInterceptor
