package dorveza

/** Whether the Lynx kit has been started. */
object LynxKitManager {
    @Volatile
    var isInited = false
}
