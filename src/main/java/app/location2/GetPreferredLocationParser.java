/*
 * Parses a preferred-location response into saved places and keeps those whose attrName is exactly
 * Home, Work or Public. It reads the PreferredLocations array, treats a missing array as empty,
 * and parses each element with SavedPlace.parser. Any exception while parsing returns an error
 * result rather than a partial list; filtering runs only after every element parsed.
 */
package app.location2;

import kotlin.text.StringsKt;
import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.location.SavedPlace;

import result.ApiResult;


public final class GetPreferredLocationParser extends FunctionReference implements Function1 {
   public GetPreferredLocationParser(Object receiver) {
      // Bound to a PreferredLocationProvider receiver, which passes it to parseStatusResultStrict
      // for the GET_PREFERRED_LOCATION tag.
      super(1, receiver, PreferredLocationProvider.class, "parseGetPreferredLocation", "parseGetPreferredLocation(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
   }

   @Override
   public final Object invoke(Object o) {
      String response = (String) o;
      ArrayList places = new ArrayList();

      try {
         JSONArray preferredLocations = new JSONObject(response).optJSONArray("PreferredLocations");
         if (preferredLocations == null) {
            preferredLocations = new JSONArray();
         }
         int length = preferredLocations.length();

         for (int i = 0; i < length; ++i) {
            places.add(SavedPlace.parser.parse(preferredLocations.optJSONObject(i)));
         }
      } catch (Exception e) {
         return ProfileUtils.errorResult(e, "Some Error Occurred");
      }

      ArrayList filtered = new ArrayList();
      Iterator it = places.iterator();

      // keeps only the Home, Work and Public locations
      while (it.hasNext()) {
         Object next = it.next();
         SavedPlace place = (SavedPlace) next;
         // The match is case-sensitive because ignoreCase is false, so home or HOME are dropped,
         // and a null attrName matches none of the three.
         if (StringsKt.equals(place.attrName, "Home", false) || StringsKt.equals(place.attrName, "Work", false) || StringsKt.equals(place.attrName, "Public", false)) {
            filtered.add(next);
         }
      }

      return new ApiResult.Success<>(filtered);
   }
}
