package app.binding

import app.common.DisplayError
import com.draratix.mobile.R
import com.draratix.mobile.domain.network.ServiceError

/** A service error as the message a screen shows. */
fun ServiceError?.toDisplayError(): DisplayError = DisplayError.Message(R.string.error_generic)
