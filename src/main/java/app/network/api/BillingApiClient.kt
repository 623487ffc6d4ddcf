package app.network.api

/** The callback-era API as the repositories name it. */
internal object BillingApiClient {
    val walletApi: DraratixApi get() = NetworkManager.walletApi
    val api: DraratixApi get() = NetworkManager.walletApi
}
