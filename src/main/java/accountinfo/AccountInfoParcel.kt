package accountinfo

import android.os.Parcel
import android.os.Parcelable

class AccountInfoParcel : Parcelable {
    var accounts = ArrayList<ServiceAddress>(0)
    var mailingInfos = ArrayList<AccountContact>(0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written with its items directly, so the parcel holds two flat lists.
        // createFromParcel reads them back with readArrayList in the same order, and the order
        // must stay matched.
        dest.writeList(accounts as List<Any?>)
        dest.writeList(mailingInfos as List<Any?>)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfoParcel?> =
            object : Parcelable.Creator<AccountInfoParcel?> {
                override fun createFromParcel(source: Parcel): AccountInfoParcel? {
                    return AccountInfoParcel().apply {
                        // Needs the element class loader to rebuild ServiceAddress items. The
                        // unchecked cast throws if the parcel shape differs from writeToParcel.
                        accounts = source.readArrayList(ServiceAddress::class.java.classLoader) as ArrayList<ServiceAddress>
                        mailingInfos = source.readArrayList(AccountContact::class.java.classLoader) as ArrayList<AccountContact>
                    }
                }

                override fun newArray(size: Int): Array<AccountInfoParcel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
