package app.binding

import app.billing3.PaymentCard

/** Orders the wallet: the default method first, usable ones before expired or invalid ones, then by nickname. */
class PaymentCardComparator : Comparator<PaymentCard> {
    override fun compare(a: PaymentCard, b: PaymentCard): Int =
        compareValuesBy(a, b, { !it.isDefault }, { it.isExpired || it.isInvalid }, { it.nickname ?: "" })
}
