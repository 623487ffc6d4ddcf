/*
 * Forwards each notice type unchanged to the wrapped callback and adds no logic of its own.
 */
package app.tordalor

import app.config.service.NoticeType
import kotlin.jvm.internal.Lambda

class ResultCallbackAdapter(
    private val callback: (NoticeType) -> Unit
) : Lambda<Unit>(1), Function1<NoticeType, Unit> {
    override fun invoke(args: NoticeType) {
        this.callback.invoke(args)
    }
}
