/*
 * Builds a chooser option from JSON and parcels the whole tree. The tree is an id, a value and a
 * list of ChooserModel, each holding its Connector list. Parser.parse walks Models and then each
 * model's Connectors, filling objects top-down. It derives each connector's standard label from
 * its connector id. toOptionItems turns each model's id and value into an OptionItemImpl, giving a
 * flat list with one entry per model in model order. Parcelling writes id, value and then the
 * model list, and each model parcels its own connectors in turn.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ChooserOption implements Parcelable {
    public String id = "";
    public String value = "";
    public ArrayList<ChooserModel> models = new ArrayList<>();

    public final static Parser parser = new Parser();

    /**
     * Builds a new list on every call; an empty models list gives an empty result.
     */
    public final ArrayList<OptionItem> toOptionItems() {
        ArrayList<OptionItem> list = new ArrayList<>();
        for (ChooserModel el : models) {
            list.add(new OptionItemImpl(el.id, el.value, null, false, 28));
        }
        return list;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel writeToParcel, int flags) {
        Intrinsics.checkNotNullParameter(writeToParcel, "parcel");
        writeToParcel.writeString(id);
        writeToParcel.writeString(value);
        // Written last, matching the readList that follows the two string reads in CREATOR.
        writeToParcel.writeList(models);
    }

    public static final Creator<ChooserOption> CREATOR = new Creator<ChooserOption>() {
        public ChooserOption createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            ChooserOption chooserOption = new ChooserOption();
            String str;
            String str2;
            chooserOption.id = (str2 = source.readString()) == null ? "" : str2;
            chooserOption.value = (str = source.readString()) == null ? "" : str;
            ArrayList<ChooserModel> list = new ArrayList<>();
            source.readList(list, ChooserModel.class.getClassLoader());
            chooserOption.models = list;
            return chooserOption;
        }

        public ChooserOption[] newArray(int size) {
            return new ChooserOption[size];
        }
    };

    public final static class Parser {

        /**
         * Missing data yields defaults rather than errors. optString gives an empty string for an
         * absent Id or Value, and an absent Models or Connectors array is treated as empty. A null
         * jsonObject behaves like an empty object, giving an option with an empty id, an empty
         * value and no models. A JSONException still comes from getJSONObject when an array
         * element is not an object.
         */
        public final ChooserOption parse(JSONObject jsonObject) throws JSONException {
            ChooserOption chooserOption = new ChooserOption();

            JSONObject innerJsonObject;
            if (jsonObject == null) {
                innerJsonObject = new JSONObject();
            } else {
                innerJsonObject = jsonObject;
            }

            String optString = innerJsonObject.optString("Id");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"Id\")");
            chooserOption.id = optString;
            String optString2 = innerJsonObject.optString("Value");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"Value\")");
            chooserOption.value = optString2;

            JSONArray optJSONArray = innerJsonObject.optJSONArray("Models");
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            // The length is read once; the array is not changed inside the loop.
            final int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                // This is the option's own list, so adding to it fills chooserOption.models
                // directly.
                ArrayList<ChooserModel> models = chooserOption.models;
                JSONObject modelJson = optJSONArray.getJSONObject(i);
                ChooserModel chooserModel = new ChooserModel();
                if (modelJson == null) {
                    modelJson = new JSONObject();
                }
                String modelId = modelJson.optString("Id");
                Intrinsics.checkNotNullExpressionValue(modelId, "innerJsonObject.optString(\"Id\")");
                chooserModel.id = modelId;
                String modelValue = modelJson.optString("Value");
                Intrinsics.checkNotNullExpressionValue(modelValue, "innerJsonObject.optString(\"Value\")");
                chooserModel.value = modelValue;

                JSONArray connectorArray = modelJson.optJSONArray("Connectors");
                if (connectorArray == null) {
                    connectorArray = new JSONArray();
                }
                final int connectorCount = connectorArray.length();
                for (int j = 0; j < connectorCount; j++) {
                    // This is the model's own list, so each add goes straight into
                    // chooserModel.connectors.
                    ArrayList<Connector> connectors = chooserModel.connectors;
                    JSONObject connectorJson = connectorArray.getJSONObject(j);
                    Connector connector = new Connector();
                    if (connectorJson == null) {
                        connectorJson = new JSONObject();
                    }
                    String connectorId = connectorJson.optString("ConnectorId");
                    Intrinsics.checkNotNullExpressionValue(connectorId, "innerJsonObject.optString(\"ConnectorId\")");
                    connector.connectorId = connectorId;
                    String type = connectorJson.optString("Type");
                    Intrinsics.checkNotNullExpressionValue(type, "innerJsonObject.optString(\"Type\")");
                    connector.type = type;
                    // Must run after connectorId is assigned, because the label is looked up from
                    // that id.
                    connector.standard = CommonHelper.Companion.getChargerStandardLabel(connector.connectorId);
                    // Keeps the whole connector object, including keys that are not copied into
                    // fields.
                    connector.raw = connectorJson;
                    connectors.add(connector);
                }
                // The model is added only after all of its connectors have been parsed.
                models.add(chooserModel);
            }

            return chooserOption;
        }
    }
}
