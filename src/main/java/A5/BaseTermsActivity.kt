package A5

import base.BaseComposeActivity

/** Base of TermsActivity: joins it to the app's injection components, as Hilt's generated base does. */
abstract class BaseTermsActivity : BaseComposeActivity()
