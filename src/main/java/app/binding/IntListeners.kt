package app.binding

/** An observer of a screen model whose field changes (binding ids) call listener. */
fun adaptIntListener(host: Any?, listener: (Int) -> Unit): IntCallbackAdapter = IntCallbackAdapter(listener)
