package app.render

/** A navigation step a Compose screen hands back to its route (e.g. going back). */
typealias NavEventHandler = () -> Unit
