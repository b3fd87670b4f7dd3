/*
 * Turns raw HTTP response bodies from outage requests into ApiResult values, picking a parser by
 * the request tag. parseResponse sends most tags through checkStatusAndParse, which runs the
 * parser only for 2xx codes and turns any exception that escapes it into buildError. The
 * PING_METER and OUTAGE_COUNT_TAG tags go through the inherited parseStatusResult instead. Each
 * parser reads the body with org.json, or Gson for single items, and returns ApiResult.Success or
 * an errorResult from its own catch. Three parsers unwrap "data" before their try block, so a
 * missing wrapper surfaces as buildError rather than errorResult.
 */
package app.outage

import app.model3.BaseResponseParser
import app.profile.ProfileUtils.errorResult
import app.outage.data.ApiStatus
import app.outage.data.OutageBundle
import app.outage.data.OutageReport
import app.outage.data.OutageStats
import app.outage.data.OutageSummary
import app.outage3.OutageMeter
import app.outage3.SearchedOutage
import app.outage5.Outage
import result.ApiResult
import app.util2.Crypto
import com.google.gson.Gson
import com.pelnelio.scm.module.outage.model.OutageData
import com.pelnelio.scm.module.outage.model.OutageLatLngData
import org.json.JSONArray
import org.json.JSONObject

class OutageParser : BaseResponseParser() {

    /**
     * The tag must match one of these string literals exactly. Any other tag returns buildError
     * with the status code and raw body, even when the status is a success code.
     */
    override fun parseResponse(response: String, tag: String, httpStatusCode: Int): ApiResult<Any> {
        return when (tag) {
            "GET_OUTAGE_LIST_BY_CUSTOMER_ID" -> checkStatusAndParse(response,httpStatusCode, ::parseSearchedOutageListDataForConsumerID)
            "GET_OUTAGE_BY_CUSTOMER_ID" -> checkStatusAndParse(response,httpStatusCode, ::parseOutageDataForConsumerID)
            "GET_PLANNED_OUTAGE_TPD" -> checkStatusAndParse(response,httpStatusCode, ::parsePlannedOutageData2)
            "OUTAGE_CURRENT_TAG" -> checkStatusAndParse(response,httpStatusCode, ::parseCurrentOutageData)
            "OUTAGE_PLANNED_TAG" -> checkStatusAndParse(response,httpStatusCode, ::parsePlannedOutageData)
            "OUTAGE_PLANNED_DATA_MUMBAI" -> checkStatusAndParse(response,httpStatusCode, ::parsePlannedOutageDataMumbai)
            "PING_METER" -> parseStatusResult(response,httpStatusCode, ::parsePingMeterData)
            "OUTAGE_COUNT_TAG" -> parseStatusResult(response,httpStatusCode, ::parseOutageCountData)
            "OUTAGE_COUNTRY_TAG" -> checkStatusAndParse(response,httpStatusCode, ::parseCountyOutageData)
            "OUTAGE_ZIPCODE_TAG" -> checkStatusAndParse(response,httpStatusCode, ::parseZipCodeOutageData)
            else -> buildError(httpStatusCode,response)
        }
    }
    /**
     * Generic over the parser's result type, so each parser keeps its own ApiResult type. The
     * range is inclusive: a 204 is parsed, while 199 or 300 go straight to buildError. The catch
     * only sees exceptions the parser does not handle itself, such as the "data" unwrapping that
     * runs before some parsers' try blocks.
     */
    fun <T> checkStatusAndParse(response: String,httpStatusCode: Int,parser: (String) -> ApiResult<T>): ApiResult<T> {
        return if (httpStatusCode in 200..299) {
            try {
                parser(response)
            } catch (e: Exception) {
                buildError(httpStatusCode,response)
            }
        }
        else buildError(httpStatusCode,response)
    }

    /**
     * optString gives a default instead of throwing when "response_message" is missing, so any
     * body that is a JSON object ends in Success. Only text that is not a JSON object reaches
     * errorResult.
     */
    private fun parsePingMeterData(response: String): ApiResult<Any> {
        return try {
            val rootObject = JSONObject(response)
            val res_msg = rootObject.optString("response_message")
            ApiResult.Success(res_msg)
        }catch (e: Exception) {
            errorResult(e, "Some Error Occurred")
        }
    }

    /**
     * Adds up the TotalOutage field over every entry of listTotalOutage. For example,
     * [{"TotalOutage":3},{"TotalOutage":4},{}] gives 7. A missing or empty array gives 0, and a
     * null entry or missing field adds 0.
     */
    private fun parseOutageCountData(response: String): ApiResult<Any> {
        return try {
            var totalOutageCount = 0
            val rootObject = JSONObject(response)
            val outageList = rootObject.optJSONArray("listTotalOutage")
            if (outageList != null && outageList.length() > 0) {
                for (i in 0 until outageList.length()) {
                    val outageObj = outageList.optJSONObject(i)
                    totalOutageCount += outageObj?.optInt("TotalOutage", 0) ?: 0
                }
            }
            ApiResult.Success(totalOutageCount)
        }catch (e: Exception) {
            errorResult(e, "Some Error Occurred")
        }
    }

    /**
     * Reads four independent arrays from the root object; a missing array is treated as empty, so
     * a body of {} yields a bundle with empty lists.
     */
    private fun parseCurrentOutageData(response: String): ApiResult<Any> {
        val outageBundle = OutageBundle()
        return try {
            val rootObject = JSONObject(response)
            val table1Array = rootObject.optJSONArray("Table1") ?: JSONArray()
            val table1 = ArrayList<OutageData>(table1Array.length())
            for (i in 0 until table1Array.length()) {
                val item = table1Array.optJSONObject(i)
                // Each OutageData is built from both its own row and the whole root object, so
                // fromJson can read top-level fields as well.
                table1.add(OutageData.CREATOR.fromJson(item,rootObject))
            }


            val tableArray = rootObject.optJSONArray("Table") ?: JSONArray()
            val table = ArrayList<OutageLatLngData>(tableArray.length())
            for (i in 0 until tableArray.length()) {
                val item = tableArray.optJSONObject(i)
                table.add(OutageLatLngData.CREATOR.fromJson(item))
            }

            val table2Array = rootObject.optJSONArray("Table2") ?: JSONArray()
            val table2 = ArrayList<ApiStatus>(table2Array.length())
            for (i in 0 until table2Array.length()) {
                val item = table2Array.optJSONObject(i)
                table2.add(ApiStatus.CREATOR.fromJson(item))
            }

            val listTotalOutageArray = rootObject.optJSONArray("listTotalOutage") ?: JSONArray()
            val listTotalOutage = ArrayList<OutageStats>(listTotalOutageArray.length())
            for (i in 0 until listTotalOutageArray.length()) {
                val item = listTotalOutageArray.optJSONObject(i)
                listTotalOutage.add(OutageStats.CREATOR.fromJson(item))
            }

            // The bundle is filled only after every array has parsed. A failure in any row
            // therefore returns errorResult and no partial bundle.
            outageBundle.outages = table1
            outageBundle.outageLatLngs = table
            outageBundle.statsList = listTotalOutage
            ApiResult.Success(outageBundle)
        }catch (e: Exception) {
            errorResult(e, "Some Error Occurred")
        }
    }

    /**
     * Parses the same four-array layout as parseCurrentOutageData, but returns an OutageReport
     * that carries only the outage rows and the stats.
     */
    private fun parsePlannedOutageData(response: String): ApiResult<Any> {
        val outageReport = OutageReport()
        return try {
            val rootObject = JSONObject(response)
            val table1Array = rootObject.optJSONArray("Table1") ?: JSONArray()
            val table1 = ArrayList<OutageData>(table1Array.length())
            for (i in 0 until table1Array.length()) {
                val item = table1Array.optJSONObject(i)
                table1.add(OutageData.CREATOR.fromJson(item,rootObject))
            }


            val tableArray = rootObject.optJSONArray("Table") ?: JSONArray()
            val table = ArrayList<OutageLatLngData>(tableArray.length())
            for (i in 0 until tableArray.length()) {
                val item = tableArray.optJSONObject(i)
                table.add(OutageLatLngData.CREATOR.fromJson(item))
            }

            val table2Array = rootObject.optJSONArray("Table2") ?: JSONArray()
            val table2 = ArrayList<ApiStatus>(table2Array.length())
            for (i in 0 until table2Array.length()) {
                val item = table2Array.optJSONObject(i)
                table2.add(ApiStatus.CREATOR.fromJson(item))
            }

            val listTotalOutageArray = rootObject.optJSONArray("listTotalOutage") ?: JSONArray()
            val listTotalOutage = ArrayList<OutageStats>(listTotalOutageArray.length())
            for (i in 0 until listTotalOutageArray.length()) {
                val item = listTotalOutageArray.optJSONObject(i)
                listTotalOutage.add(OutageStats.CREATOR.fromJson(item))
            }
            outageReport.outages = table1
            outageReport.statsList = listTotalOutage
            ApiResult.Success(outageReport)
        } catch (e: Exception) {
            errorResult(e, "Some Error Occurred")
        }
    }

    /**
     * Same result shape as parsePlannedOutageData, but the arrays sit under result.Data with
     * different names. ResultSetTwo holds the outages, ResultSetOne the lat/lng rows and
     * ResultSetThree the status rows. get plus a cast throws when "result" or "Data" is missing or
     * not an object; the catch turns that into errorResult.
     */
    private fun parsePlannedOutageDataMumbai(response: String): ApiResult<Any> {

        val outageReport = OutageReport()
        return try {
            val rootObject = JSONObject(response)
            val resultArray = rootObject.get("result") as JSONObject
            val dataObjsArray = resultArray.get("Data") as JSONObject
            /*ResultSetTwo Has Data OF Outages List*/
            val table1Array = dataObjsArray.optJSONArray("listOutageResultSetTwo") ?: JSONArray()
            val table1 = ArrayList<OutageData>(table1Array.length())
            for (i in 0 until table1Array.length()) {
                val item = table1Array.optJSONObject(i)
                // Rows receive the Data object as context, not the root, since the shared fields
                // live at that level.
                table1.add(OutageData.CREATOR.fromJson(item,dataObjsArray))
            }

            val tableArray = dataObjsArray.optJSONArray("listOutageResultSetOne") ?: JSONArray()
            val table = ArrayList<OutageLatLngData>(tableArray.length())
            for (i in 0 until tableArray.length()) {
                val item = tableArray.optJSONObject(i)
                table.add(OutageLatLngData.CREATOR.fromJson(item))
            }

            val table2Array = dataObjsArray.optJSONArray("listOutageResultSetThree") ?: JSONArray()
            val table2 = ArrayList<ApiStatus>(table2Array.length())
            for (i in 0 until table2Array.length()) {
                val item = table2Array.optJSONObject(i)
                table2.add(ApiStatus.CREATOR.fromJson(item))
            }

            /*listTotalOutage Listing COUNT OF OUTAGES*/
            val listTotalOutageArray = dataObjsArray.optJSONArray("listTotalOutage") ?: JSONArray()
            val listTotalOutage = ArrayList<OutageStats>(listTotalOutageArray.length())
            for (i in 0 until listTotalOutageArray.length()) {
                val item = listTotalOutageArray.optJSONObject(i)
                listTotalOutage.add(OutageStats.CREATOR.fromJson(item))
            }

            // Replaces the server's first total with the number of lat/lng rows; for example, five
            // entries in listOutageResultSetOne set totalOutage to 5. An empty listTotalOutage
            // makes index 0 throw, and the catch turns that into errorResult.
            listTotalOutage[0].totalOutage = table.size
            outageReport.outages = table1
            outageReport.statsList = listTotalOutage
            ApiResult.Success(outageReport)
        }catch (e: Exception) {
            errorResult(e, "Some Error Occurred")
        }
    }

    /**
     * The body must be a top-level JSON array, not an object. Any other shape makes the JSONArray
     * constructor throw, which ends in errorResult.
     */
    private fun parseCountyOutageData(response: String): ApiResult<Any> {
        return try {
            val countyList = ArrayList<OutageSummary>()
            val countyArray = JSONArray(response)
            for (i in 0 until countyArray.length()) {
                val countyJsonObject = countyArray.optJSONObject(i)
                countyList.add(OutageSummary.CREATOR.fromJson(countyJsonObject))
            }
            ApiResult.Success(countyList)
        } catch (e: Exception) {
            errorResult(e, "Some Error Occurred")
        }
    }

    /**
     * Parses the same top-level array layout as the county data, mapping each element to an
     * OutageSummary.
     */
    private fun parseZipCodeOutageData(response: String): ApiResult<Any> {
        return try {
            val zipList = ArrayList<OutageSummary>()
            val zipArray = JSONArray(response)
            for (i in 0 until zipArray.length()) {
                val zipCodeJsonObject = zipArray.optJSONObject(i)
                zipList.add(OutageSummary.CREATOR.fromJson(zipCodeJsonObject))
            }
            ApiResult.Success(zipList)
        } catch (e: Exception) {
            errorResult(e, "Some Error Occurred")
        }
    }

    private fun parsePlannedOutageData2(response: String): ApiResult<Any> {
        // These two unwrapping steps run outside the try, so a missing "data" or
        // "getPlannedOutageResult" propagates to checkStatusAndParse and becomes buildError rather
        // than errorResult.
        val rootObject = (JSONObject(response).get("data")) as JSONObject
        val getPlannedOutageResult = (rootObject.get("getPlannedOutageResult")) as JSONObject
        return try {
            // A missing "detail" array produces an empty list, not an error.
            val outageArray = getPlannedOutageResult.optJSONArray("detail") ?: JSONArray()
            val outages = ArrayList<Outage>()
            for (i in 0 until outageArray.length()) {
                val item = Outage.CREATOR.fromJson(outageArray.optJSONObject(i))
                outages.add(item)
            }
            ApiResult.Success(outages)
        } catch (e: Exception) {
            errorResult(e, "Some Error Occurred")
        }
    }

    private fun parseOutageDataForConsumerID(response: String): ApiResult<Any> {
        // Unwrapping runs before the try, so a missing "data" object becomes buildError via
        // checkStatusAndParse.
        val rootObject = (JSONObject(response).get("data")) as JSONObject
        return try {
            // "meters" holds encrypted text rather than a JSON array. It is decrypted first, and
            // the plaintext must itself be JSON array text or parsing throws into errorResult.
            val encyrptedMsg =  rootObject.optString("meters")
            val format = Crypto.decrypt(encyrptedMsg)
            val meters = JSONArray(format)
            val meterList = ArrayList<OutageMeter>()
            for (i in 0 until meters.length()) {
                val meterObj = meters.optJSONObject(i)
                // Each meter object is turned back into a string and mapped by Gson onto
                // OutageMeter by field name. A new Gson instance is made for every element. A
                // non-object entry comes back from optJSONObject as null and throws on toString,
                // which ends in errorResult.
                val searchedOutageObj = Gson().fromJson(meterObj.toString(), OutageMeter::class.java) as OutageMeter
                meterList.add(searchedOutageObj)
            }
            ApiResult.Success(meterList)
        }catch (e: Exception) {
            errorResult(e, "Some Error Occurred")
        }
    }

    private fun parseSearchedOutageListDataForConsumerID(response: String): ApiResult<Any> {
        // Like the consumer-ID outage parser, this unwrapping is outside the try and escapes to
        // checkStatusAndParse on failure.
        val rootObject = (JSONObject(response).get("data")) as JSONObject
        return try {
            // "outages" is a string that contains JSON array text, so it is read with optString
            // and parsed a second time rather than taken with optJSONArray.
            val data = JSONArray(rootObject.optString("outages"))
            val outageList = ArrayList<SearchedOutage>()
            for (i in 0 until data.length()) {
                val outageObj = data.optJSONObject(i)
                // Gson fills SearchedOutage from the re-serialized object by field name. JSON keys
                // with no matching field are ignored.
                val searchedOutageObj = Gson().fromJson(outageObj.toString(), SearchedOutage::class.java) as SearchedOutage
                outageList.add(searchedOutageObj)
            }
            ApiResult.Success(outageList)
        }catch (e: Exception) {
            errorResult(e, "Some Error Occurred")
        }
    }

}
