/*
 * Converts AccountDetailsEntity.BillingInfo to and from JSON with Moshi, handing each field to one
 * adapter per value type. fromJson matches keys by their index in options and records in a bitmask
 * whether isDisconnectNotice and payments were read. When both were present, it calls the
 * constructor directly. Otherwise it calls the constructor variant that takes the mask and
 * substitutes declared defaults. That variant is found by reflection once and cached in
 * constructorRef. toJson writes every field under its JSON key, in the same order as options.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

internal class AccountDetailsEntity_BillingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountDetailsEntity.BillingInfo>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson must follow the
   * same order. The keys "maximumPaymentAmountACH" and "documentID" are spelled differently from
   * their properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryCharges",
      "supplyCharges", "taxesAndFees", "convenienceFee", "maximumPaymentAmount",
      "maximumPaymentAmountACH", "minimumPaymentAmount", "currentDueAmount", "netDueAmount",
      "pastDueAmount", "pastDueRemaining", "lastPaymentAmount", "remainingBalanceDue",
      "restorationAmount", "amtDpaReinst", "atReinstateFee", "disconnectNoticeArrears",
      "isDisconnectNotice", "billDate", "dueByDate", "lastPaymentDate",
      "turnOffNoticeExtendedDueDate", "documentID", "payments")

  /**
   * One Double? adapter serves all seventeen amount fields. The name argument only supplies the
   * property named in Moshi's error messages.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "deliveryCharges")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDisconnectNotice")

  /**
   * Shared by all four date fields; how it converts depends on the LocalDate adapter registered
   * with this Moshi instance.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "billDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentID")

  private val listOfPaymentItemEntityAdapter:
      JsonAdapter<List<PaymentItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentItemEntity::class.java), emptySet(), "payments")

  @Volatile
  private var constructorRef: Constructor<AccountDetailsEntity.BillingInfo>? = null

  override fun fromJson(reader: JsonReader): AccountDetailsEntity.BillingInfo {
    var deliveryCharges: Double? = null
    var supplyCharges: Double? = null
    var taxesAndFees: Double? = null
    var convenienceFee: Double? = null
    var maximumPaymentAmount: Double? = null
    var maximumPaymentAmountACH: Double? = null
    var minimumPaymentAmount: Double? = null
    var currentDueAmount: Double? = null
    var netDueAmount: Double? = null
    var pastDueAmount: Double? = null
    var pastDueRemaining: Double? = null
    var lastPaymentAmount: Double? = null
    var remainingBalanceDue: Double? = null
    var restorationAmount: Double? = null
    var amtDpaReinst: Double? = null
    var atReinstateFee: Double? = null
    var disconnectNoticeArrears: Double? = null
    var isDisconnectNotice: Boolean = false
    var billDate: LocalDate? = null
    var dueByDate: LocalDate? = null
    var lastPaymentDate: LocalDate? = null
    var turnOffNoticeExtendedDueDate: LocalDate? = null
    var documentId: String? = null
    var payments: List<PaymentItemEntity>? = null
    // Starts with all 32 bits set. Bit 17 is cleared when isDisconnectNotice is read and bit 23
    // when payments is read; no other bit changes.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> deliveryCharges = doubleAdapter.fromJson(reader)
        1 -> supplyCharges = doubleAdapter.fromJson(reader)
        2 -> taxesAndFees = doubleAdapter.fromJson(reader)
        3 -> convenienceFee = doubleAdapter.fromJson(reader)
        4 -> maximumPaymentAmount = doubleAdapter.fromJson(reader)
        5 -> maximumPaymentAmountACH = doubleAdapter.fromJson(reader)
        6 -> minimumPaymentAmount = doubleAdapter.fromJson(reader)
        7 -> currentDueAmount = doubleAdapter.fromJson(reader)
        8 -> netDueAmount = doubleAdapter.fromJson(reader)
        9 -> pastDueAmount = doubleAdapter.fromJson(reader)
        10 -> pastDueRemaining = doubleAdapter.fromJson(reader)
        11 -> lastPaymentAmount = doubleAdapter.fromJson(reader)
        12 -> remainingBalanceDue = doubleAdapter.fromJson(reader)
        13 -> restorationAmount = doubleAdapter.fromJson(reader)
        14 -> amtDpaReinst = doubleAdapter.fromJson(reader)
        15 -> atReinstateFee = doubleAdapter.fromJson(reader)
        16 -> disconnectNoticeArrears = doubleAdapter.fromJson(reader)
        17 -> {
          // A JSON null for isDisconnectNotice fails the read instead of falling back to false.
          isDisconnectNotice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isDisconnectNotice", "isDisconnectNotice", reader)
          // 131072 is 1 shl 17, the position of isDisconnectNotice among the constructor
          // parameters.
          mask0 = mask0 and 131072.inv()
        }
        18 -> billDate = localDateAdapter.fromJson(reader)
        19 -> dueByDate = localDateAdapter.fromJson(reader)
        20 -> lastPaymentDate = localDateAdapter.fromJson(reader)
        21 -> turnOffNoticeExtendedDueDate = localDateAdapter.fromJson(reader)
        22 -> documentId = stringAdapter.fromJson(reader)
        23 -> {
          // A JSON null list throws here, so payments is never null once bit 23 is cleared.
          payments = listOfPaymentItemEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "payments", "payments", reader)
          // 8388608 is 1 shl 23, the position of payments among the constructor parameters.
          mask0 = mask0 and 8388608.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value unread. Skipping the value too keeps the reader positioned
          // at the next name.
          reader.skipValue()
        }
      }
    }
    // endObject needs the reader at the closing brace, which holds because the loop consumes or
    // skips every value.
    reader.endObject()
    // -8519681 is -1 with bits 17 and 23 cleared, so both values came from JSON. If payments were
    // absent, the mask would be -131073 and the else branch would run.
    if (mask0 == -8519681) {
      // payments!! holds because reaching this branch means payments was read, and a null would
      // already have thrown.
      @Suppress("UNCHECKED_CAST")
      return AccountDetailsEntity.BillingInfo(
        deliveryCharges = deliveryCharges,
        supplyCharges = supplyCharges,
        taxesAndFees = taxesAndFees,
        convenienceFee = convenienceFee,
        maximumPaymentAmount = maximumPaymentAmount,
        maximumPaymentAmountAch = maximumPaymentAmountACH,
        minimumPaymentAmount = minimumPaymentAmount,
        currentDueAmount = currentDueAmount,
        netDueAmount = netDueAmount,
        pastDueAmount = pastDueAmount,
        pastDueRemaining = pastDueRemaining,
        lastPaymentAmount = lastPaymentAmount,
        remainingBalanceDue = remainingBalanceDue,
        restorationAmount = restorationAmount,
        amtDpaReinst = amtDpaReinst,
        atReinstateFee = atReinstateFee,
        disconnectNoticeArrears = disconnectNoticeArrears,
        isDisconnectNotice = isDisconnectNotice,
        billDate = billDate,
        dueByDate = dueByDate,
        lastPaymentDate = lastPaymentDate,
        turnOffNoticeExtendedDueDate = turnOffNoticeExtendedDueDate,
        documentId = documentId,
        payments = payments!!
      )
    } else {
      // Looks up the constructor that takes the 24 parameter types followed by an int mask and a
      // DefaultConstructorMarker. For each parameter with a default, a set mask bit tells this
      // constructor to use that default instead of the passed value.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AccountDetailsEntity.BillingInfo> =
          this.constructorRef ?:
              AccountDetailsEntity.BillingInfo::class.java.getDeclaredConstructor(Double::class.javaObjectType,
              Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
              Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
              Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
              Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
              Boolean::class.javaPrimitiveType, LocalDate::class.java, LocalDate::class.java,
              LocalDate::class.java, LocalDate::class.java, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Caching spares the reflective lookup on later reads that take this branch.
            this.constructorRef = it
          }
      // Arguments must match the type order above. A missing isDisconnectNotice is passed as false
      // and a missing payments as null; their still-set bits ask the constructor for the declared
      // defaults in their place. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          deliveryCharges,
          supplyCharges,
          taxesAndFees,
          convenienceFee,
          maximumPaymentAmount,
          maximumPaymentAmountACH,
          minimumPaymentAmount,
          currentDueAmount,
          netDueAmount,
          pastDueAmount,
          pastDueRemaining,
          lastPaymentAmount,
          remainingBalanceDue,
          restorationAmount,
          amtDpaReinst,
          atReinstateFee,
          disconnectNoticeArrears,
          isDisconnectNotice,
          billDate,
          dueByDate,
          lastPaymentDate,
          turnOffNoticeExtendedDueDate,
          documentId,
          payments,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 24 keys in options order, using the JSON spellings rather than the property names.
   * A null BillingInfo is rejected, so nullable output needs the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: AccountDetailsEntity.BillingInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryCharges")
    doubleAdapter.toJson(writer, value.deliveryCharges)
    writer.name("supplyCharges")
    doubleAdapter.toJson(writer, value.supplyCharges)
    writer.name("taxesAndFees")
    doubleAdapter.toJson(writer, value.taxesAndFees)
    writer.name("convenienceFee")
    doubleAdapter.toJson(writer, value.convenienceFee)
    writer.name("maximumPaymentAmount")
    doubleAdapter.toJson(writer, value.maximumPaymentAmount)
    writer.name("maximumPaymentAmountACH")
    doubleAdapter.toJson(writer, value.maximumPaymentAmountAch)
    writer.name("minimumPaymentAmount")
    doubleAdapter.toJson(writer, value.minimumPaymentAmount)
    writer.name("currentDueAmount")
    doubleAdapter.toJson(writer, value.currentDueAmount)
    writer.name("netDueAmount")
    doubleAdapter.toJson(writer, value.netDueAmount)
    writer.name("pastDueAmount")
    doubleAdapter.toJson(writer, value.pastDueAmount)
    writer.name("pastDueRemaining")
    doubleAdapter.toJson(writer, value.pastDueRemaining)
    writer.name("lastPaymentAmount")
    doubleAdapter.toJson(writer, value.lastPaymentAmount)
    writer.name("remainingBalanceDue")
    doubleAdapter.toJson(writer, value.remainingBalanceDue)
    writer.name("restorationAmount")
    doubleAdapter.toJson(writer, value.restorationAmount)
    writer.name("amtDpaReinst")
    doubleAdapter.toJson(writer, value.amtDpaReinst)
    writer.name("atReinstateFee")
    doubleAdapter.toJson(writer, value.atReinstateFee)
    writer.name("disconnectNoticeArrears")
    doubleAdapter.toJson(writer, value.disconnectNoticeArrears)
    writer.name("isDisconnectNotice")
    booleanAdapter.toJson(writer, value.isDisconnectNotice)
    writer.name("billDate")
    localDateAdapter.toJson(writer, value.billDate)
    writer.name("dueByDate")
    localDateAdapter.toJson(writer, value.dueByDate)
    writer.name("lastPaymentDate")
    localDateAdapter.toJson(writer, value.lastPaymentDate)
    writer.name("turnOffNoticeExtendedDueDate")
    localDateAdapter.toJson(writer, value.turnOffNoticeExtendedDueDate)
    writer.name("documentID")
    stringAdapter.toJson(writer, value.documentId)
    writer.name("payments")
    listOfPaymentItemEntityAdapter.toJson(writer, value.payments)
    writer.endObject()
  }

  /**
   * 54 is only the builder's starting capacity; the resulting text names the adapted type.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AccountDetailsEntity.BillingInfo")
      append(')')
    }
}
