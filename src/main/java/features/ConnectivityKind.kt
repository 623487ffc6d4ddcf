package features

/** The session's connectivity codes (Session.connectivityType) that FeatureScreen checks: 3 is a mobile (cellular) network. */
object ConnectivityKind {
    const val CELLULAR = 3
}
