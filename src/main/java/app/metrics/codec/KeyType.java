/*
 * Enumerates key types, each carrying a fixed integer code from 0 to 3 that getValue returns.
 */
package app.metrics.codec;

public enum KeyType implements DataOutputEncoder {
     TYPE_UNKNOWN(0),

     TYPE_THIN(1),

     TYPE_THICK(2),

     TYPE_GMV(3);

     public final int value;

     private KeyType(int value) {
         this.value = value;
     }

     @Override public final int getValue() {
         return value;
     }

}
