/*
 * Captures an id and a request kind so that owner.performRequest can run later as a no-argument
 * call returning its ServerResponse.
 */
package app.ble

class DeferredInvocation(private val owner: ReadbackClientImpl,
                         private val id: String,
                         private val request: EventStore.EventStoreKind) : (() -> ServerResponse) {
    override fun invoke(): ServerResponse {
        return owner.performRequest(id, request)
    }
}
