/*
 * Gson deserializer that turns a JSON period object into an AdvanceBooking. When weatherCoded is a
 * single primitive, it is replaced by an array holding one {"wx": value} object. The object is
 * then serialized back to text and parsed, so that field reaches Gson as an array. Without
 * weatherCoded, the element is bound straight from the JSON tree.
 */
package com.lannebex.aeris.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeReader;

import booking.AdvanceBooking;

import java.util.Objects;

public class AerisDataJSON$PeriodDeserializer implements JsonDeserializer {

    @Override
    public final Object a(JsonElement json) throws JsonParseException {

       JsonObject jsonObject=json.e();
        // A new Gson with default settings is built on each call.
        Gson gson=new Gson();
         AdvanceBooking period;
        if(jsonObject.a.containsKey("weatherCoded")){
            JsonElement jsonElement=jsonObject.a.get("weatherCoded");
            Objects.requireNonNull(jsonElement);
            // A single coded value is wrapped into an array of {"wx": value} objects
            if(jsonElement instanceof JsonPrimitive){
                JsonObject j = new JsonObject();
                j.g("wx", jsonObject.a.get("weatherCoded"));
            JsonArray jsonArray=new JsonArray();
            jsonArray.g(j);
            jsonObject.g("weatherCoded", jsonArray);
            }
            // Parsing from text picks up the rewritten weatherCoded; a field that is already an
            // array is parsed as it stands.
            String jsonData=jsonObject.toString();
            period = gson.c(jsonData,  AdvanceBooking.class);
            }
        else {
         // A tree reader binds the element directly with no string round trip, and the result is
         // cast to AdvanceBooking.
         Object cast = Primitives.a( AdvanceBooking.class).cast(gson.b(new JsonTreeReader(
                 json), AdvanceBooking.class));
            period = (AdvanceBooking)cast;
        }
        return period;
    }
}
