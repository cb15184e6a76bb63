package app.core.novel.poptask.interceptor

/** Interceptor type 4 (new users, continuous); the name the store page imports. */
typealias InterceptTypeFourInterceptor = pop.interceptor.NewUserContinuePopInterceptor
