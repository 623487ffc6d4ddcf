package registration

import androidx.appcompat.app.AppCompatActivity

/** Base of the registration activities (an AppCompat activity with the app's action bar). */
open class RegistrationBaseActivity : AppCompatActivity()
