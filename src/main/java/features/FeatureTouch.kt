package features

/** The SDK's touch feature, which FeatureScreen holds as its uploader; its members come with the files that call them (ActivityLifecycleListener, EndScreenCoroutine). */
class FeatureTouch
