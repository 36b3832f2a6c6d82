package app.ledger

import android.os.Parcel
import android.os.Parcelable

data class InvoiceItemDTO(
    val id: Int?,
    val name: String?,
    val rate: Double,
    val quantity: Double,
    var selected:Boolean?=false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order corrupts
     * the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
    parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeDouble(rate)
        parcel.writeDouble(quantity)
        // writeValue keeps a null, so a null selected survives the round trip.
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * For example, rate 3.0 and quantity 4.0 give 12.0.
     */
    fun getAmount() = rate * quantity

    companion object CREATOR : Parcelable.Creator<InvoiceItemDTO> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemDTO {
            return InvoiceItemDTO(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceItemDTO?> {
            return arrayOfNulls(size)
        }
    }


}
