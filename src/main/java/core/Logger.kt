package core

import android.content.Context
import app.data.realm.RealmRepository
import app.session3.Params

/** The SDK component's logger (AppComponent's client and analytics): writes through the Params' logger. */
class Logger(private val params: Params, val context: Context) {
    constructor(params: Params, context: Context, analytics: Logger, navigator: RealmRepository) : this(params, context)
    constructor(params: Params, context: Context, storage: Storage) : this(params, context)

    fun log(message: String) = params.logger.log(message)
}
