/*
 * Holds the thirty fields of a message whose type is expected to be "CRes" as one immutable value,
 * and lets it cross Android process or component boundaries as a Parcelable. hashCode, equals and
 * toString each visit every field in constructor order, so a new constructor field has to be added
 * to all three. writeToParcel and CREATOR.createFromParcel together define one positional wire
 * format: the reader takes values back in exactly the order the writer emits them. Nested
 * ChallengeSelectInfo, ImageInfo and MessageExtension items are written by their own writeToParcel
 * and rebuilt by their own CREATOR.
 */
package co.solvilix.android.threeds.data

import android.os.Parcel
import android.os.Parcelable

import acs.BogoItemAdapter

import co.solvilix.android.threeds.data.models.MessageExtension

import com.fasterxml.jackson.annotation.JsonProperty

import types.ChallengeCompletionIndicator
import types.ChallengeInfoTextIndicator
import types.MessageType
import types.TransactionStatus
import types.UiType

import constraints.ExpectedValue
import constraints.Length
import constraints.NotBlank
import constraints.Size
import constraints.Uuid

import validator.MessageValidator
import validator.ValidatedWith

@ValidatedWith(using = MessageValidator::class)
internal class ChallengeResponse internal constructor(
    @ExpectedValue("CRes")
    override val messageType: MessageType,
    @NotBlank
    override val messageVersion: String,
    @Uuid
    val threeDSServerTransID: String,
    @Length(length = 3)
    private val acsCounterAtoS: String?,
    @Uuid
    val acsTransID: String,
    @NotBlank
    val acsHTML: String?,
    @NotBlank
    val acsHTMLRefresh: String?,
    val acsUiType: UiType?,
    val challengeAddInfo: String?,
    val challengeCompletionInd: ChallengeCompletionIndicator,
    @Length(length = 45)
    val challengeInfoHeader: String?,
    @Length(length = 45)
    val challengeInfoLabel: String?,
    @Length(length = 350)
    val challengeInfoText: String?,
    val challengeInfoTextIndicator: ChallengeInfoTextIndicator?,
    @JsonProperty("challengeSelectInfo")
    val challengeSelectInfoList: List<ChallengeSelectInfo>?,
    val expandInfoLabel: String?,
    val expandInfoText: String?,
    val issuerImage: ImageInfo?,
    @Size(size = 10)
    private val messageExtension: List<MessageExtension>?,
    private val oobAppURL: String?,
    @Length(length = 45)
    private val oobAppLabel: String?,
    @Length(length = 45)
    @NotBlank
    val oobContinueLabel: String?,
    val psImage: ImageInfo?,
    @Length(length = 45)
    val resendInformationLabel: String?,
    @Uuid
    val sdkTransID: String,
    @NotBlank
    val submitAuthenticationLabel: String?,
    @Length(length = 64)
    val whitelistingInfoText: String?,
    val transStatus: TransactionStatus?,
    @Length(length = 45)
    val whyInfoLabel: String?,
    @Length(length = 256)
    val whyInfoText: String?
) : BogoItemAdapter, Parcelable {
    // Each step multiplies the running value by 31 and adds the next field's hash, which keeps it
    // consistent with equals, since the same thirty fields feed both. With two fields hashing to
    // 97 and 98, for example, the result is 31*97+98 = 3105.
    override fun hashCode(): Int {
        var result = messageType.hashCode()
        result = 31 * result + messageVersion.hashCode()
        result = 31 * result + threeDSServerTransID.hashCode()
        // A null nullable field adds 0. A null value and a value whose own hash is 0 therefore
        // land on the same result, which is allowed because equals still tells them apart.
        result = 31 * result + (acsCounterAtoS?.hashCode() ?: 0)
        result = 31 * result + acsTransID.hashCode()
        result = 31 * result + (acsHTML?.hashCode() ?: 0)
        result = 31 * result + (acsHTMLRefresh?.hashCode() ?: 0)
        result = 31 * result + (acsUiType?.hashCode() ?: 0)
        result = 31 * result + (challengeAddInfo?.hashCode() ?: 0)
        result = 31 * result + challengeCompletionInd.hashCode()
        result = 31 * result + (challengeInfoHeader?.hashCode() ?: 0)
        result = 31 * result + (challengeInfoLabel?.hashCode() ?: 0)
        result = 31 * result + (challengeInfoText?.hashCode() ?: 0)
        result = 31 * result + (challengeInfoTextIndicator?.hashCode() ?: 0)
        // The hash of a list combines the hashes of its elements in order, so
        // ChallengeSelectInfo.hashCode feeds this value. An empty list and a null list both
        // contribute 0 here.
        result = 31 * result + (challengeSelectInfoList?.hashCode() ?: 0)
        result = 31 * result + (expandInfoLabel?.hashCode() ?: 0)
        result = 31 * result + (expandInfoText?.hashCode() ?: 0)
        result = 31 * result + (issuerImage?.hashCode() ?: 0)
        result = 31 * result + (messageExtension?.hashCode() ?: 0)
        result = 31 * result + (oobAppURL?.hashCode() ?: 0)
        result = 31 * result + (oobAppLabel?.hashCode() ?: 0)
        result = 31 * result + (oobContinueLabel?.hashCode() ?: 0)
        result = 31 * result + (psImage?.hashCode() ?: 0)
        result = 31 * result + (resendInformationLabel?.hashCode() ?: 0)
        result = 31 * result + sdkTransID.hashCode()
        result = 31 * result + (submitAuthenticationLabel?.hashCode() ?: 0)
        result = 31 * result + (whitelistingInfoText?.hashCode() ?: 0)
        result = 31 * result + (transStatus?.hashCode() ?: 0)
        result = 31 * result + (whyInfoLabel?.hashCode() ?: 0)
        result = 31 * result + (whyInfoText?.hashCode() ?: 0)
        return result
    }

    // Returning 0 declares that the parcel written by this class carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Two responses are equal only when every one of the thirty fields is equal, checked in
    // constructor order, with the first mismatch returning false.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also rejects null, so equals(null) returns false without ever reaching a
        // field comparison.
        if (other !is ChallengeResponse) return false

        if (messageType != other.messageType) return false
        if (messageVersion != other.messageVersion) return false
        if (threeDSServerTransID != other.threeDSServerTransID) return false
        if (acsCounterAtoS != other.acsCounterAtoS) return false
        if (acsTransID != other.acsTransID) return false
        if (acsHTML != other.acsHTML) return false
        if (acsHTMLRefresh != other.acsHTMLRefresh) return false
        if (acsUiType != other.acsUiType) return false
        if (challengeAddInfo != other.challengeAddInfo) return false
        if (challengeCompletionInd != other.challengeCompletionInd) return false
        if (challengeInfoHeader != other.challengeInfoHeader) return false
        if (challengeInfoLabel != other.challengeInfoLabel) return false
        if (challengeInfoText != other.challengeInfoText) return false
        if (challengeInfoTextIndicator != other.challengeInfoTextIndicator) return false
        // List comparison is element by element and in order, relying on
        // ChallengeSelectInfo.equals. A null list and an empty list are unequal.
        if (challengeSelectInfoList != other.challengeSelectInfoList) return false
        if (expandInfoLabel != other.expandInfoLabel) return false
        if (expandInfoText != other.expandInfoText) return false
        if (issuerImage != other.issuerImage) return false
        // MessageExtension items are compared through their own equals, whatever that type
        // defines.
        if (messageExtension != other.messageExtension) return false
        if (oobAppURL != other.oobAppURL) return false
        if (oobAppLabel != other.oobAppLabel) return false
        if (oobContinueLabel != other.oobContinueLabel) return false
        if (psImage != other.psImage) return false
        if (resendInformationLabel != other.resendInformationLabel) return false
        if (sdkTransID != other.sdkTransID) return false
        if (submitAuthenticationLabel != other.submitAuthenticationLabel) return false
        if (whitelistingInfoText != other.whitelistingInfoText) return false
        if (transStatus != other.transStatus) return false
        if (whyInfoLabel != other.whyInfoLabel) return false
        if (whyInfoText != other.whyInfoText) return false

        return true
    }

    // Prints every field in constructor order, private ones and the full acsHTML text included. A
    // null field appears as the text null.
    override fun toString(): String {
        return "ChallengeResponse(messageType=$messageType, " +
            "messageVersion=$messageVersion, " +
            "threeDSServerTransID=$threeDSServerTransID, " +
            "acsCounterAtoS=$acsCounterAtoS, " +
            "acsTransID=$acsTransID, " +
            "acsHTML=$acsHTML, " +
            "acsHTMLRefresh=$acsHTMLRefresh, " +
            "acsUiType=$acsUiType, " +
            "challengeAddInfo=$challengeAddInfo, " +
            "challengeCompletionInd=$challengeCompletionInd, " +
            "challengeInfoHeader=$challengeInfoHeader, " +
            "challengeInfoLabel=$challengeInfoLabel, " +
            "challengeInfoText=$challengeInfoText, " +
            "challengeInfoTextIndicator=$challengeInfoTextIndicator, " +
            "challengeSelectInfoList=$challengeSelectInfoList, " +
            "expandInfoLabel=$expandInfoLabel, " +
            "expandInfoText=$expandInfoText, " +
            "issuerImage=$issuerImage, " +
            "messageExtension=$messageExtension, " +
            "oobAppURL=$oobAppURL, " +
            "oobAppLabel=$oobAppLabel, " +
            "oobContinueLabel=$oobContinueLabel, " +
            "psImage=$psImage, " +
            "resendInformationLabel=$resendInformationLabel, " +
            "sdkTransID=$sdkTransID, " +
            "submitAuthenticationLabel=$submitAuthenticationLabel, " +
            "whitelistingInfoText=$whitelistingInfoText, " +
            "transStatus=$transStatus, " +
            "whyInfoLabel=$whyInfoLabel, " +
            "whyInfoText=$whyInfoText)"
    }

    // Nullable enums, lists and images are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are written by constant name and read back with valueOf. Renaming a constant
        // therefore makes older parcels unreadable, because valueOf throws
        // IllegalArgumentException for a name it does not know.
        parcel.writeString(messageType.name)
        parcel.writeString(messageVersion)
        parcel.writeString(threeDSServerTransID)
        // A null String is written directly, since Parcel.writeString accepts null and readString
        // returns it. That is why plain nullable strings need no presence flag.
        parcel.writeString(acsCounterAtoS)
        parcel.writeString(acsTransID)
        parcel.writeString(acsHTML)
        parcel.writeString(acsHTMLRefresh)
        // On the reading side, readInt() == 0 selects null and skips the name. The flag must come
        // first so that the reader knows whether a string follows.
        if (acsUiType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(acsUiType.name)
        }
        parcel.writeString(challengeAddInfo)
        parcel.writeString(challengeCompletionInd.name)
        parcel.writeString(challengeInfoHeader)
        parcel.writeString(challengeInfoLabel)
        parcel.writeString(challengeInfoText)
        if (challengeInfoTextIndicator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(challengeInfoTextIndicator.name)
        }
        if (challengeSelectInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes after the presence flag and before the elements. Two items give the
            // sequence 1, 2, label, value, label, value, while an empty list gives 1, 0 and is
            // read back as an empty list, not as null.
            parcel.writeInt(challengeSelectInfoList.size)
            challengeSelectInfoList.forEach {
                // Each item writes its own fields inline with no separator, so the reader must
                // consume exactly as many values per item as the item writes.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(expandInfoLabel)
        parcel.writeString(expandInfoText)
        if (issuerImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No length is written for the image, because ImageInfo always writes exactly three
            // strings and its CREATOR reads exactly three.
            issuerImage.writeToParcel(parcel, flags)
        }
        if (messageExtension == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Uses the same flag, count and items layout as challengeSelectInfoList, with each
            // MessageExtension writing itself.
            parcel.writeInt(messageExtension.size)
            messageExtension.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(oobAppURL)
        parcel.writeString(oobAppLabel)
        parcel.writeString(oobContinueLabel)
        if (psImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            psImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(resendInformationLabel)
        // sdkTransID is non-null and the reader applies !! to it, so this position must always
        // hold a string.
        parcel.writeString(sdkTransID)
        parcel.writeString(submitAuthenticationLabel)
        parcel.writeString(whitelistingInfoText)
        if (transStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(transStatus.name)
        }
        parcel.writeString(whyInfoLabel)
        // This is the last value written, and the reader's final readString must match it. New
        // fields go at the same position on both sides.
        parcel.writeString(whyInfoText)
    }

    // CREATOR is a @JvmField so that it compiles to a static field named CREATOR rather than a
    // getter, which is how Android looks up the creator of a Parcelable.
    internal companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengeResponse> {
            override fun createFromParcel(parcel: Parcel): ChallengeResponse {
                // Kotlin evaluates named arguments in the order they are written at the call site,
                // so the order of this argument list is the read order. Moving an argument breaks
                // decoding even though the names would still match.
                return ChallengeResponse(
                    messageType = MessageType.valueOf(parcel.readString()!!),
                    messageVersion = parcel.readString()!!,
                    threeDSServerTransID = parcel.readString()!!,
                    acsCounterAtoS = parcel.readString(),
                    acsTransID = parcel.readString()!!,
                    acsHTML = parcel.readString(),
                    acsHTMLRefresh = parcel.readString(),
                    acsUiType = if (parcel.readInt() == 0) null else UiType.valueOf(parcel.readString()!!),
                    challengeAddInfo = parcel.readString(),
                    challengeCompletionInd = ChallengeCompletionIndicator.valueOf(parcel.readString()!!),
                    challengeInfoHeader = parcel.readString(),
                    challengeInfoLabel = parcel.readString(),
                    challengeInfoText = parcel.readString(),
                    challengeInfoTextIndicator = if (parcel.readInt() == 0) null else ChallengeInfoTextIndicator.valueOf(parcel.readString()!!),
                    challengeSelectInfoList = if (parcel.readInt() == 0) null else {
                        // The count is used as the initial ArrayList capacity and as the number of
                        // elements to read. A count of 0 yields an empty, non-null list.
                        val size = parcel.readInt()
                        val list = ArrayList<ChallengeSelectInfo>(size)
                        repeat(size) {
                            // Each call advances the parcel past one item's two strings, so the
                            // next item, and then expandInfoLabel, start at the right position.
                            list.add(ChallengeSelectInfo.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    expandInfoLabel = parcel.readString(),
                    expandInfoText = parcel.readString(),
                    issuerImage = if (parcel.readInt() == 0) null else ImageInfo.CREATOR.createFromParcel(parcel),
                    messageExtension = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<MessageExtension>(size)
                        repeat(size) {
                            // The parcel position after this loop depends on how many values each
                            // MessageExtension reads, which must equal what it writes.
                            list.add(MessageExtension.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    oobAppURL = parcel.readString(),
                    oobAppLabel = parcel.readString(),
                    oobContinueLabel = parcel.readString(),
                    psImage = if (parcel.readInt() == 0) null else ImageInfo.CREATOR.createFromParcel(parcel),
                    resendInformationLabel = parcel.readString(),
                    sdkTransID = parcel.readString()!!,
                    submitAuthenticationLabel = parcel.readString(),
                    whitelistingInfoText = parcel.readString(),
                    transStatus = if (parcel.readInt() == 0) null else TransactionStatus.valueOf(parcel.readString()!!),
                    whyInfoLabel = parcel.readString(),
                    whyInfoText = parcel.readString(),
                )
            }

            // Supplies a typed array of nulls for Parcel to fill when a whole array of responses
            // is read.
            override fun newArray(size: Int): Array<ChallengeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
