package app.pending

/** A deferred call: its block, applied to its argument when run. */
class PendingCall(val block: (Any?) -> Any?, val argument: Any?)
