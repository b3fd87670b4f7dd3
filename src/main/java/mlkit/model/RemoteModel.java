/*
 * Base for remote model descriptions whose equality, hash and string form read no instance state.
 * Any two RemoteModel instances compare equal, all share one hash code, and toString lists
 * modelName, baseModel and modelType as null.
 */
package mlkit.model;

import androidx.fragment.app.d0_2;

import base.BaseModel;


import java.util.Arrays;
import java.util.EnumMap;
import java.util.Objects;

/**
 * Base class describing a remote model.
 */
 public abstract class RemoteModel {

   /**
    * Created empty and keyed by BaseModel constants.
    */
   public static final EnumMap<BaseModel, String> prefixes;

   static {
      new EnumMap<>(BaseModel.class);
      prefixes = new EnumMap<>(BaseModel.class);
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      }
      if (!(object instanceof RemoteModel)) {
         return false;
      }
      // This cannot throw, because the instanceof check above already rules out null.
      Objects.requireNonNull((RemoteModel) object);
      return Objects.equals(null, null)
              && Objects.equals(null, null)
              && Objects.equals(null, null);
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{null, null, null});
   }

   @Override
   public final String toString() {
      d0_2 stringHelper =
              new d0_2("RemoteModel");
      stringHelper.u("modelName", null);
      stringHelper.u("baseModel", null);
      stringHelper.u("modelType", null);
      return stringHelper.toString();
   }

   public final String getBasePrefix() {
      // EnumMap returns null for a null key, and String.valueOf turns that into "null". So this
      // yields "COM.GOOGLE.BASE_null".
      return "COM.GOOGLE.BASE_".concat(String.valueOf((String) prefixes.get(null)));
   }
}
