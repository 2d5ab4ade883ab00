/*
 * Base for tables read from a ByteBuffer. init records the table position and finds its vtable by
 * subtracting the int stored there. The helpers turn vtable slots into positions of scalars,
 * vectors and referenced tables.
 */
package io.table;

import java.nio.ByteBuffer;

public abstract class TableBase {
   protected ByteBuffer byteBuffer;
   protected int tablePos;
   private int vtableStart;
   private int vtableLength;
   SharedVtable vtable;

   public TableBase() {
      this.vtable = SharedVtable.getInstance();
   }

   protected void init(int position, ByteBuffer buffer) {
      this.byteBuffer = buffer;
      if (buffer != null) {
         this.tablePos = position;
         // A table at 40 storing 8 has its vtable at 32, and the vtable's first short is its
         // length in bytes.
         this.vtableStart = position - buffer.getInt(position);
         this.vtableLength = this.byteBuffer.getShort(this.vtableStart);
      } else {
         this.tablePos = 0;
         this.vtableStart = 0;
         this.vtableLength = 0;
      }
   }

   protected int vector(int fieldOffset) {
      fieldOffset += this.tablePos;
      // skip the length prefix of the vector
      return fieldOffset + this.byteBuffer.getInt(fieldOffset) + 4;
   }

   /**
    * Follows the field's relative offset to the vector and returns the int length prefix stored at
    * its start.
    */
   protected int vectorLength(int fieldOffset) {
      fieldOffset += this.tablePos;
      fieldOffset += this.byteBuffer.getInt(fieldOffset);
      return this.byteBuffer.getInt(fieldOffset);
   }

   protected int indirect(int position) {
      return position + this.byteBuffer.getInt(position);
   }

   /**
    * Slots at or past vtableLength read as 0, meaning absent; for example, slot 6 with a vtable
    * length of 6.
    */
   protected int offset(int vtableOffset) {
      return vtableOffset < this.vtableLength ? this.byteBuffer.getShort(this.vtableStart + vtableOffset) : 0;
   }
}
