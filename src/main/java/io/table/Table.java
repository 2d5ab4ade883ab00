/*
 * Reads a little-endian table through offsets: init finds the root table from the int stored at
 * the buffer's position. The getters then resolve fields through TableBase's vtable. Slot 4 holds
 * an inline int, and slot 6 holds a vector of 4-byte offsets to element tables. An absent slot
 * yields 0 or null.
 */
package io.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Table extends TableBase {
   public static Table getRootAs(ByteBuffer buffer) {
      return init(buffer, new Table());
   }

   public static Table init(ByteBuffer buffer, Table table) {
      // Changes the byte order of the caller's buffer itself, not a copy. A position of 0 holding
      // 12 puts the root table at 12.
      buffer.order(ByteOrder.LITTLE_ENDIAN);
      table = table.initAt(buffer.getInt(buffer.position()) + buffer.position(), buffer);
      return table;
   }

   public TableElement getTableElement(TableElement element, int index) {
      int fieldOffset = this.offset(6);
      if (fieldOffset != 0) {
         // Each entry is a 4-byte relative offset, so entry index sits index*4 past the vector
         // data; indirect converts it to the element's absolute position.
         element = element.initAt(this.indirect(this.vector(fieldOffset) + index * 4), this.byteBuffer);
      } else {
         element = null;
      }

      return element;
   }

   public Table initAt(int position, ByteBuffer buffer) {
      this.initTable(position, buffer);
      return this;
   }

   public int getIntField() {
      int fieldOffset = this.offset(6);
      int result;
      if (fieldOffset != 0) {
         // This count bounds the valid indexes for getTableElement, since both read slot 6.
         result = this.vectorLength(fieldOffset);
      } else {
         result = 0;
      }

      return result;
   }

   public void initTable(int position, ByteBuffer buffer) {
      this.init(position, buffer);
   }

   public int getIntFieldAlt() {
      int fieldOffset = this.offset(4);
      int result;
      if (fieldOffset != 0) {
         result = this.byteBuffer.getInt(fieldOffset + this.tablePos);
      } else {
         result = 0;
      }

      return result;
   }
}
