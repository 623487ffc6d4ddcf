package app.billing3

/** An address a customer enters in the move and stop flows (street, unit, city, state, ZIP). */
class CustomerInfo {
    @JvmField var street: String = ""
    @JvmField var address: String? = null
    @JvmField var enteredCity: String? = null
    @JvmField var addressLine2: String? = null
    @JvmField var addressGeneral: String? = null
    @JvmField var apartmentUnitNo: String = ""
    @JvmField var city: String? = null
    @JvmField var state: AddressType? = null
    @JvmField var zipCode: String = ""

    var addressLine: String get() = street; set(v) { street = v }
    var streetName: String get() = addressLine; set(v) { addressLine = v }
    var streetAddress: String get() = addressLine; set(v) { addressLine = v }
    var apartment: String get() = apartmentUnitNo; set(v) { apartmentUnitNo = v }
    var street2: String? get() = addressLine2; set(v) { addressLine2 = v }
    var secondaryLine: String? get() = addressLine2; set(v) { addressLine2 = v }
    var addressType: AddressType? get() = state; set(v) { state = v }
    var type: AddressType? get() = state; set(v) { state = v }
    var zip: String get() = zipCode; @JvmName("assignZip") set(v) { zipCode = v }

    fun setZip(value: String) { zipCode = value }

    /** Takes the new-address form's compressed address: the ZIP its field holds (TextFieldBinding's textInput). */
    fun update(address: String?) { zipCode = address ?: "" }

    /** Copies every field of [other] into this address. */
    fun update(other: CustomerInfo?) {
        if (other == null) return
        street = other.street; address = other.address; enteredCity = other.enteredCity; addressLine2 = other.addressLine2; addressGeneral = other.addressGeneral
        apartmentUnitNo = other.apartmentUnitNo; city = other.city; state = other.state; zipCode = other.zipCode
    }

    /** The states an address can be in: code is the postal abbreviation, id the option id, label the full name. */
    enum class AddressType(@JvmField val label: String) {
        AL("Alabama"), AK("Alaska"), AZ("Arizona"), AR("Arkansas"), CA("California"), CO("Colorado"),
        CT("Connecticut"), DE("Delaware"), DC("District of Columbia"), FL("Florida"), GA("Georgia"), HI("Hawaii"),
        ID("Idaho"), IL("Illinois"), IN("Indiana"), IA("Iowa"), KS("Kansas"), KY("Kentucky"), LA("Louisiana"),
        ME("Maine"), MD("Maryland"), MA("Massachusetts"), MI("Michigan"), MN("Minnesota"), MS("Mississippi"),
        MO("Missouri"), MT("Montana"), NE("Nebraska"), NV("Nevada"), NH("New Hampshire"), NJ("New Jersey"),
        NM("New Mexico"), NY("New York"), NC("North Carolina"), ND("North Dakota"), OH("Ohio"), OK("Oklahoma"),
        OR("Oregon"), PA("Pennsylvania"), RI("Rhode Island"), SC("South Carolina"), SD("South Dakota"),
        TN("Tennessee"), TX("Texas"), UT("Utah"), VT("Vermont"), VA("Virginia"), WA("Washington"),
        WV("West Virginia"), WI("Wisconsin"), WY("Wyoming");

        @JvmField val code: String = name
        @JvmField val id: Int = ordinal
        @JvmField val displayName: String = label
    }
}
