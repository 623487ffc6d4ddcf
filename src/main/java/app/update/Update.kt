package app.update

/**
 * One in-app update from the app configuration (config/alerts): its title and text; id is its
 * position in the server's order.
 */
data class Update(val id: Int, val title: String, val description: String)
