/*
 * Holds the details for a tax invoice: tax id, company name and address, record id, branch and
 * postal code. Gson uses the annotated keys, and the class can also travel inside Android Parcels.
 * writeToParcel and createFromParcel share one field order, and only the nullable id has a
 * presence flag in front of it. equals and hashCode look at all six fields.
 */
package com.lanlenia.android.checkout.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TaxInvoice(
    @field:SerializedName("tax_id") val taxId: String?,
    @field:SerializedName("company_name") var companyName: String?,
    @field:SerializedName("company_address") var companyAddress: String?,
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("branch_id") val branchId: String? = null,
    @field:SerializedName("postal_code") val postalCode: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxInvoice) return false
        if (taxId != other.taxId) return false
        if (companyName != other.companyName) return false
        if (companyAddress != other.companyAddress) return false
        if (id != other.id) return false
        if (branchId != other.branchId) return false
        if (postalCode != other.postalCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = taxId?.hashCode() ?: 0
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (companyAddress?.hashCode() ?: 0)
        // An Int is its own hash, so id adds its value directly and a null id adds 0.
        result = 31 * result + (id ?: 0)
        result = 31 * result + (branchId?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaxInvoice(taxId=$taxId, companyName=$companyName," +
            " companyAddress=$companyAddress, id=$id," +
            " branchId=$branchId, postalCode=$postalCode)"
    }

    companion object CREATOR : Parcelable.Creator<TaxInvoice> {

        /**
         * Kotlin evaluates arguments left to right, so the reads follow the constructor order:
         * three strings, the flagged id, then two strings.
         */
        override fun createFromParcel(parcel: Parcel): TaxInvoice =
            TaxInvoice(
                parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(), parcel.readString()
            )

        override fun newArray(size: Int): Array<TaxInvoice?> =
            arrayOfNulls(size)
    }

    /**
     * These writes must stay in the order the constructor arguments are read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taxId)
        dest.writeString(companyName)
        dest.writeString(companyAddress)
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // id is a val, so after the null check it is smart-cast to Int and can be written
            // directly.
            dest.writeInt(id)
        }
        dest.writeString(branchId)
        dest.writeString(postalCode)
    }
}
