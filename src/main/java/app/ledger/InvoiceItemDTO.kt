/*
 * Invoice line item that can travel through an Android Parcel: the secondary constructor reads
 * fields in the order writeToParcel writes them, and CREATOR rebuilds instances from a parcel.
 */
package app.ledger

import android.os.Parcel
import android.os.Parcelable

data class InvoiceItemDto(
    val id: Int?,
    val name: String?,
    val rate: Double,
    val quantity: Double,
    var selected:Boolean?=false
) : Parcelable {
    /**
     * Reads must follow the write order exactly; id and selected use readValue, so a null written
     * for either comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
    parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    /**
     * writeValue records each value's type along with it, which lets a null id or selected be
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeDouble(rate)
        parcel.writeDouble(quantity)
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Recomputed on each access, so rate 3.0 and quantity 2.0 give 6.0.
     */
    val amount get() = rate * quantity

    companion object CREATOR : Parcelable.Creator<InvoiceItemDto> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemDto {
            return InvoiceItemDto(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceItemDto?> {
            return arrayOfNulls(size)
        }
    }


}
