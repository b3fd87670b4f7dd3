/*
 * Response model whose two lists, disaggregation data items and start/end date ranges, are filled
 * by Gson from the annotated JSON keys and passed between Android components as a Parcelable.
 * writeToParcel and the nested creator form a matched pair: each list is written as a presence
 * flag, then a size, then its elements, and createFromParcel reads them back in the same order.
 * Data items carry their own per-element null flag, while date entries do not. Equality and
 * hashing compare both lists by value.
 */
package app.usage2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class EnergyDisaggregationResponse implements Parcelable {
   /**
    * Android looks up this static CREATOR to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<EnergyDisaggregationResponse> CREATOR = new EnergyDisaggregationResponse.EnergyDisaggregationResponseCreator();
   /**
    * The fields are final, so Gson sets them reflectively; a key absent from the JSON leaves its
    * list null.
    */
   @SerializedName("objUsageGenerationResultSetThree")
   private final List<StartEndDate> dateList;
   @SerializedName("objUsageGenerationResultSetTwo")
   private final List<EnergyDisaggregationDataItem> energyDisaggregationData;

   /**
    * Both lists stay null here, so callers of the getters must handle null.
    */
   public EnergyDisaggregationResponse() {
      this.energyDisaggregationData = null;
      this.dateList = null;
   }

   public EnergyDisaggregationResponse(List<EnergyDisaggregationDataItem> energyDisaggregationData, List<StartEndDate> dateList) {
      this.energyDisaggregationData = energyDisaggregationData;
      this.dateList = dateList;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(other instanceof EnergyDisaggregationResponse) {
            EnergyDisaggregationResponse response = (EnergyDisaggregationResponse)other;
            // Null-safe list comparison: two responses whose lists are both null count as equal.
            if(Intrinsics.areEqual(this.energyDisaggregationData, response.energyDisaggregationData) && Intrinsics.areEqual(this.dateList, response.dateList)) {
               return true;
            }
         }

         result = false;
      }

      return result;
   }

   public final List<StartEndDate> getDateList() {
      return this.dateList;
   }

   public final List<EnergyDisaggregationDataItem> getEnergyDisaggregationData() {
      return this.energyDisaggregationData;
   }

   @Override
   public final int hashCode() {
      List<EnergyDisaggregationDataItem> data = this.energyDisaggregationData;
      // A null list contributes 0 so the hash agrees with equals. For example, a data hash of 7
      // and a null date list give 7 * 31 + 0 = 217.
      int datesHash = 0;
      int dataHash;
      if(data == null) {
         dataHash = 0;
      } else {
         dataHash = data.hashCode();
      }

      List<StartEndDate> dates = this.dateList;
      if(dates != null) {
         datesHash = dates.hashCode();
      }

      return dataHash * 31 + datesHash;
   }

   @Override
   public final String toString() {
      return "NewEnergyDisaggregationResponse(listOfEnergyDisaggregationData=" + this.energyDisaggregationData + ", dateList=" + this.dateList + ')';
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      List<EnergyDisaggregationDataItem> data = this.energyDisaggregationData;
      // A leading 0 or 1 lets the reader tell a null list apart from an empty one, and the size is
      // written only after a 1.
      if(data == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(data.size());
         for(EnergyDisaggregationDataItem item : data) {
            // Each data item gets its own 1/0 marker because this list may hold null elements.
            if(item == null) {
               out.writeInt(0);
            } else {
               out.writeInt(1);
               item.writeToParcel(out, flags);
            }
         }
      }

      List<StartEndDate> dates = this.dateList;
      if(dates == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(dates.size());
         // Date elements are written directly with no marker, so every element must be non-null.
         // The reader creates one entry per slot to match.
         for(StartEndDate date : dates) {
            date.writeToParcel(out, flags);
         }
      }

   }

   public static final class EnergyDisaggregationResponseCreator implements Parcelable.Creator<EnergyDisaggregationResponse> {
      @Override
      public final EnergyDisaggregationResponse createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         List<EnergyDisaggregationDataItem> data;
         // Reads must follow writeToParcel's order exactly: flag, size, then the per-item flag and
         // body. One missed or extra read shifts every later value.
         if(parcel.readInt() == 0) {
            data = null;
         } else {
            int size = parcel.readInt();
            ArrayList<EnergyDisaggregationDataItem> items = new ArrayList<>(size);

            // A size of 0 skips the loop and yields an empty, non-null list.
            for(int index = 0; index != size; ++index) {
               EnergyDisaggregationDataItem item;
               if(parcel.readInt() == 0) {
                  item = null;
               } else {
                  item = EnergyDisaggregationDataItem.CREATOR.createFromParcel(parcel);
               }

               items.add(item);
            }

            data = items;
         }

         ArrayList<StartEndDate> dates;
         if(parcel.readInt() == 0) {
            dates = null;
         } else {
            int size = parcel.readInt();
            dates = new ArrayList<>(size);

            // No per-element flag is read here, matching the writer's loop over dates.
            for(int index = 0; index != size; ++index) {
               dates.add(StartEndDate.CREATOR.createFromParcel(parcel));
            }
         }

         return new EnergyDisaggregationResponse(data, dates);
      }

      @Override
      public final EnergyDisaggregationResponse[] newArray(int size) {
         // Required by Parcelable.Creator to allocate typed arrays; every element starts as null.
         return new EnergyDisaggregationResponse[size];
      }
   }
}
