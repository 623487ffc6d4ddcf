/*
 * Carries budget-billing amounts, enrollment state and program codes, and can be passed between
 * Android components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * BudgetBillingCreator rebuilds an instance by reading them back in that same order, so the two
 * must always change together.
 */
package app.billing3

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * POJO класс с информацией по бюджет-биллингу
 */
data class BudgetBillingInfo(
    var isEnrolled: Boolean = false,
    var averageMonthlyBill: Double? = null,
    var budgetBill: Double? = null,
    var budgetBillDifference: Double? = null,
    var budgetBillBalance: Double? = null,
    var budgetBillPayoff: Double? = null,
    var programStatusCode: String? = null,
    var programCode: String? = null,
    var programStartDate: LocalDate? = null,
    var isBudgetBillingAvailable: Boolean = false,
    var ineligibilityCode: String? = null
) : Parcelable {

    /**
     * Each nullable Double is written as an int flag (0 for null, 1 for present) followed by the
     * value only when present; for example a budgetBill of 120.5 writes 1 then 120.5, while null
     * writes just 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isEnrolled) 1 else 0)

        if (averageMonthlyBill == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            out.writeDouble(averageMonthlyBill!!)
        }

        if (budgetBill == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(budgetBill!!)
        }

        if (budgetBillDifference == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(budgetBillDifference!!)
        }

        if (budgetBillBalance == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(budgetBillBalance!!)
        }

        if (budgetBillPayoff == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(budgetBillPayoff!!)
        }

        out.writeString(programStatusCode)

        out.writeString(programCode)

        // LocalDate is Serializable, so the start date goes through the serialization path.
        out.writeSerializable(programStartDate)

        out.writeInt(if (isBudgetBillingAvailable) 1 else 0)

        out.writeString(ineligibilityCode)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * Фабрика для создания экземпляров [BudgetBillingInfo] из [Parcel]
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BudgetBillingInfo> = BudgetBillingCreator()
    }

    class BudgetBillingCreator : Parcelable.Creator<BudgetBillingInfo> {
        /**
         * Reads mirror writeToParcel exactly: a zero flag yields null without consuming a double,
         * otherwise the next double is read.
         */
        override fun createFromParcel(parcel: Parcel): BudgetBillingInfo {
            return BudgetBillingInfo(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as LocalDate?,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BudgetBillingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
