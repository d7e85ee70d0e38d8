/*
 * Lists tensor element types, each paired with a fixed integer code from one to five.
 */
package app.tensor;

public enum DataType {
   FLOAT32(1),
   INT32(2),
   UINT8(3),
   INT64(4),
   STRING(5);

   public static final DataType[] VALUES = values();
   public final int typeCode;

   private DataType(final int typeCode) {
      this.typeCode = typeCode;
   }
}
