package accountinfo

import android.os.Parcel
import android.os.Parcelable

class AccountInfoParcel : Parcelable {
    var accounts = ArrayList<AccountInformation>(0)
    var mailingInfos = ArrayList<MailingCommunicationInfo>(0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is wrapped in a one-element array, so the parcel holds two nested entries.
        // createFromParcel reads them back with readArrayList in the same order, and the order
        // must stay matched.
        dest.writeArray(arrayOf(accounts))
        dest.writeArray(arrayOf(mailingInfos))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfoParcel?> =
            object : Parcelable.Creator<AccountInfoParcel?> {
                override fun createFromParcel(source: Parcel): AccountInfoParcel? {
                    return AccountInfoParcel().apply {
                        // Needs the element class loader to rebuild AccountInformation items. The
                        // unchecked cast throws if the parcel shape differs from writeToParcel.
                        accounts = source.readArrayList(AccountInformation::class.java.classLoader) as ArrayList<AccountInformation>
                        mailingInfos = source.readArrayList(MailingCommunicationInfo::class.java.classLoader) as ArrayList<MailingCommunicationInfo>
                    }
                }

                override fun newArray(size: Int): Array<AccountInfoParcel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
