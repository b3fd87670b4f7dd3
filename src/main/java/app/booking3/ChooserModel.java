/*
 * Pairs an id and a value with a list of Connector entries, parcels them in a fixed order, and
 * looks up the connectors for a chosen option. ConnectorMatcher checks each model against the
 * option's id and title, ignoring case. It then returns the connector list of the first model that
 * matches.
 */
package app.booking3;

import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelio.scm.application.chooser.OptionItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ChooserModel implements Parcelable {

    public String id = "";
    public String value = "";
    public ArrayList<Connector> connectors = new ArrayList<>();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel writeToParcel, int flags) {
        Intrinsics.checkNotNullParameter(writeToParcel, "parcel");
        writeToParcel.writeString(id);
        writeToParcel.writeString(value);
        writeToParcel.writeList(connectors);
    }

    public final static Creator<ChooserModel> CREATOR = new Creator<ChooserModel>() {

        public ChooserModel createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            ChooserModel chooserModel = new ChooserModel();
            String id;
            String value;
            chooserModel.id = (id = source.readString()) == null ? "" : id;
            chooserModel.value = (value = source.readString()) == null ? "" : value;
            ArrayList<Connector> list = new ArrayList<>();
            source.readList(list, Connector.class.getClassLoader());
            chooserModel.connectors = list;
            return chooserModel;
        }

        public ChooserModel[] newArray(int size) {
            return new ChooserModel[size];
        }
    };

    /**
     * ConnectorMatcher holds no fields, so this one instance can serve every lookup.
     */
    public final static ConnectorMatcher parser = new ConnectorMatcher();

    public final static class ConnectorMatcher {

        /**
         * Collects each model whose id equals optionItem.getOptionId() and whose value equals
         * optionItem.getTitle(), both case-insensitively, then keeps the first one. Example:
         * models ("A","X") and ("a","x") both match option id "a" with title "x", so the first
         * model's connectors are returned. With no match, or an empty arrayList, a new empty list
         * comes back.
         */
        public final ArrayList<Connector> findConnectors(OptionItem optionItem, ArrayList<ChooserModel> arrayList) {
            ArrayList list = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                ChooserModel chooserModel = (ChooserModel) next;
                if (StringsKt.equals(chooserModel.id, optionItem.getOptionId(), true) && StringsKt.equals(chooserModel.value, optionItem.getTitle(), true)) {
                    list.add(next);
                }
            }
            if (!list.isEmpty()) {
                // Returns the model's own list rather than a copy, so changes made by the caller
                // show up in that model.
                return ((ChooserModel) list.get(0)).connectors;
            }
            return new ArrayList();
        }

    }
}
