package app.result

/** What a deferred call (app.pending.PendingCall) returns. */
open class CallResult
