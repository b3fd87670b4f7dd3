/*
 * Holds a list of direction routes, a primary route and a summary string. The object is built from
 * JSON by parse or rebuilt from a Parcel. writeToParcel and the Parcel constructor must write and
 * read primaryRoute, routes and summary in the same order, or the fields are restored wrongly.
 */
package app.booking3

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject
import app.booking3.DirectionRoute as DirectionsData

class DirectionsResponse() :Parcelable{
    var primaryRoute: DirectionsData? = null
    @JvmField var routes = arrayListOf<DirectionsData>()
    @JvmField var summary: String? = ""


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(primaryRoute, flags)
        parcel.writeList(routes as List<Any?>)
        parcel.writeString(summary)
    }


    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this() {
        primaryRoute = parcel.readParcelable(DirectionsData::class.java.classLoader)
        routes = parcel.readArrayList(DirectionsData::class.java.classLoader) as ArrayList<DirectionsData>
        summary = parcel.readString()
    }

    companion object DirectionsParser {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DirectionsResponse> {
            override fun createFromParcel(parcel: Parcel): DirectionsResponse {
                return DirectionsResponse(parcel)
            }

            override fun newArray(size: Int): Array<DirectionsResponse?> {
                return arrayOfNulls(size)
            }
        }

        fun parse(jsonObject: JSONObject): DirectionsResponse {
            return DirectionsResponse().apply {
                // The primary route is taken before sorting. It is the first route in the JSON
                // order, not the first after sorting.
                primaryRoute = DirectionsData(JSONObject(jsonObject.optJSONArray("Routes")?.get(0).toString()))
                val routesList = jsonObject.optJSONArray("Routes") ?: JSONArray()
                (0 until routesList.length()).forEach { index ->
                    this.routes.add(DirectionsData(JSONObject(routesList.get(index).toString())))
                }
                // sortedWith returns a new list, so the sorted routes are copied back. This keeps
                // the same ArrayList instance in routes.
                val sortedRoutes = this.routes.sortedWith(SlotComparator<DirectionsData>())
                this.routes.clear()
                this.routes.addAll(sortedRoutes)
                // The summary comes from the last route in sorted order.
                this.summary=routes[routes.size-1].buildPointsString()
            }
        }
    }

}
