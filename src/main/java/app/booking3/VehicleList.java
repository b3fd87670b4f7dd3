/*
 * Converts a JSON array of vehicle records into AttachmentGroup entries, one per distinct model,
 * each holding its connectors as Attachment children. Parsing runs in three passes. First every
 * group is built. Then later groups whose model repeats an earlier one are dropped. Finally the
 * surviving groups' attachments are flattened into connectorIdsByKey, which maps each attachment's
 * description to its connector id. Both public collections are filled only by Parser.parse, on a
 * fresh VehicleList for each call.
 */
package app.booking3;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.util2.CommonHelper;
import app.camera.capture.ApiUtils;

public final class VehicleList {
    public static final Parser PARSER = new Parser();
    /**
     * Surviving groups in input order, at most one per model value.
     */
    public ArrayList<AttachmentGroup> vehicles = new ArrayList<>();
    /**
     * Insertion-ordered map from an attachment description to the id read from connectorId.
     */
    public LinkedHashMap connectorIdsByKey = new LinkedHashMap();

    public static final class Parser {
        /**
         * jsonArray must not be null, since its length() is read unguarded; an empty array yields
         * empty collections.
         */
        public final VehicleList parse(JSONArray jsonArray) {
            VehicleList vehicleList = new VehicleList();
            ArrayList parsedGroups = new ArrayList();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = jsonArray.optJSONObject(i);
                AttachmentGroup attachmentGroup = new AttachmentGroup();
                // A null or non-object element becomes a group with "" fields rather than being
                // skipped, so it still takes part in the model deduplication below.
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                String optString = optJSONObject.optString("instanceId");
                Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"instanceId\")");
                // Fields map as follows: instanceId to key, make to label, vin to description and
                // model to notes. notes is the value that the deduplication and the map below use.
                attachmentGroup.key = optString;
                String optString2 = optJSONObject.optString("make");
                Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"make\")");
                attachmentGroup.label = optString2;
                String optString3 = optJSONObject.optString("vin");
                Intrinsics.checkNotNullExpressionValue(optString3, "innerJsonObject.optString(\"vin\")");
                attachmentGroup.description = optString3;
                String optString4 = optJSONObject.optString("model");
                Intrinsics.checkNotNullExpressionValue(optString4, "innerJsonObject.optString(\"model\")");
                attachmentGroup.notes = optString4;
                String optString5 = optJSONObject.optString("vehicalRegistrationNumber");
                Intrinsics.checkNotNullExpressionValue(optString5, "innerJsonObject.optStrin\u2026hicalRegistrationNumber\")");
                JSONArray optJSONArray = optJSONObject.optJSONArray("connectors");
                if (optJSONArray == null) {
                    optJSONArray = new JSONArray();
                }
                int length2 = optJSONArray.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    ArrayList<Attachment> children = attachmentGroup.attachments;
                    JSONObject optJSONObject2 = optJSONArray.optJSONObject(i2);
                    Attachment attachment = new Attachment();
                    if (optJSONObject2 == null) {
                        optJSONObject2 = new JSONObject();
                    }
                    String optString6 = optJSONObject2.optString("connectorId");
                    Intrinsics.checkNotNullExpressionValue(optString6, "innerJsonObject.optString(\"connectorId\")");
                    attachment.key = optString6;
                    String optString7 = optJSONObject2.optString("type");
                    Intrinsics.checkNotNullExpressionValue(optString7, "innerJsonObject.optString(\"type\")");
                    attachment.label = optString7;
                    // description is derived from the connector id through CommonHelper and later
                    // becomes the key in connectorIdsByKey.
                    attachment.description = CommonHelper.Companion.getChargerStandardLabel(attachment.key);
                    attachment.extras = optJSONObject2;
                    children.add(attachment);
                }
                parsedGroups.add(attachmentGroup);
            }
            // Keep only the first entry for each model
            HashSet hashSet = new HashSet();
            ArrayList arrayList = new ArrayList();
            for (Object obj : parsedGroups) {
                // HashSet.add returns false for a model already seen. For models A, B, A, only the
                // first A group and B survive, and the second A group's connectors are dropped
                // with it.
                if (hashSet.add(((AttachmentGroup) obj).notes)) {
                    arrayList.add(obj);
                }
            }
            vehicleList.vehicles.addAll(arrayList);
            ArrayList<AttachmentGroup> vehicles = vehicleList.vehicles;
            // The computed capacity, never below 16, only affects allocation; the contents come
            // from the loop below.
            int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(vehicles, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            Iterator<AttachmentGroup> it = vehicles.iterator();
            while (it.hasNext()) {
                AttachmentGroup attachmentGroup2 = it.next();
                // Keyed by notes ("model"), which is unique after the deduplication above, so
                // each group's connectors are kept.
                linkedHashMap.put(attachmentGroup2.notes, attachmentGroup2.attachments);
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = linkedHashMap.keySet().iterator();
            while (it2.hasNext()) {
                ArrayList arrayList3 = (ArrayList) linkedHashMap.get(it2.next());
                // A null attachment list contributes nothing instead of failing in addAll.
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                }
                arrayList2.addAll(arrayList3);
            }
            Map map = vehicleList.connectorIdsByKey;
            int capacity2 = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            int mapSize = 16;
            if (capacity2 >= 16) {
                mapSize = capacity2;
            }
            Map connectorMap = new LinkedHashMap(mapSize);
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                Attachment attachment2 = (Attachment) it3.next();
                // If two attachments share a description, the later connector id overwrites the
                // earlier one, while the key keeps its first position. For example, descriptions
                // X, Y, X with ids c1, c2, c3 give X→c3 and Y→c2.
                connectorMap.put(attachment2.description, attachment2.key);
            }
            // parse created vehicleList itself, so its map is empty before this putAll and ends up
            // holding exactly the entries of connectorMap.
            map.putAll(connectorMap);
            return vehicleList;
        }
    }
}
