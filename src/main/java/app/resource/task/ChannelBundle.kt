package app.resource.task

/** A resource's channel and bundle path; fromPath tells they were parsed from its URL's path. */
class ChannelBundle(private val channel: String, private val bundle: String, val fromPath: Boolean) {
    fun channelName(): String = channel

    fun bundleName(): String = bundle
}
