/*
 * Lists the events the landing screen sends to its onEvent handler; the singleton objects carry no
 * data, while config updates and impersonation carry values.
 */
package app.landing

sealed class GuestAction {
    data object SignIn : GuestAction()
    data object Register : GuestAction()
    data object Skip : GuestAction()

    data class UpdateConfig(
        val serviceEnvironment: Any? = null,
        val projectPrefix: Any? = null
    ) : GuestAction()

    data object ClearErrorMessage : GuestAction()

    data class ImpersonateUser(val username: String) : GuestAction()
}
