package app.session

/** A recorded session's video, as the component's interceptor hands it to the collector (createVideo). */
class SessionEvent(val request: UploadRequest)
