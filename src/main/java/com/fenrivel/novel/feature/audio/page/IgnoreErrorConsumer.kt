package com.fenrivel.novel.feature.audio.page

import io.reactivex.functions.Consumer

/**
 * 忽略错误处理器
 */
val IgnoreErrorConsumer = Consumer<Throwable> {
    //忽略
}
