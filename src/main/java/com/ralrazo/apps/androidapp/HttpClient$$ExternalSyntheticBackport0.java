/*
 * Builds record-style text and hash codes from field values. One overload joins field names and
 * values into a string, and the others fold field hashes together by repeated multiplication by
 * 31.
 */
package com.ralrazo.apps.androidapp;

import java.util.Objects;

public final class HttpClient$$ExternalSyntheticBackport0 {
   public static String m(Object[] values, Class recordClass, String fieldNames) {
      String[] names;
      // An empty name list yields "Foo[]". Otherwise names split on ";" and pair with values by
      // index, so "id;name" with values {5, "x"} for class Foo gives "Foo[id=5, name=x]". values
      // needs at least as many entries as there are names.
      if (fieldNames.length() == 0) {
         names = new String[0];
      } else {
         names = fieldNames.split(";");
      }

      StringBuilder builder = new StringBuilder();
      builder.append(recordClass.getSimpleName());
      builder.append("[");

      for(int i = 0; i < names.length; ++i) {
         builder.append(names[i]);
         builder.append("=");
         builder.append(values[i]);
         // The separator goes only between pairs, never after the last one.
         if (i != names.length - 1) {
            builder.append(", ");
         }
      }

      builder.append("]");
      return builder.toString();
   }

   public static int m(Object field0, Object field1) {
      // Objects.hashCode maps null to 0, and int overflow wraps silently; hashes 1 and 2 give
      // 1*31+2 = 33.
      return Objects.hashCode(field0) * 31 + Objects.hashCode(field1);
   }

   public static int m(Object field0, Object field1, Object field2, Object field3, Object field4) {
      // Same fold over five fields, so swapping two fields' values usually changes the result.
      return (((Objects.hashCode(field0) * 31 + Objects.hashCode(field1)) * 31 + Objects.hashCode(field2)) * 31 + Objects.hashCode(field3)) * 31 + Objects.hashCode(field4);
   }

   public static int m(Object field0, Object field1, Object field2, Object field3, Object field4, Object field5, Object field6, Object field7, Object field8, Object field9, Object field10, Object field11, Object field12, Object field13, Object field14, Object field15, Object field16, Object field17, Object field18, Object field19, Object field20, Object field21, Object field22, Object field23, Object field24) {
      return (((((((((((((((((((((((Objects.hashCode(field0) * 31 + Objects.hashCode(field1)) * 31 + Objects.hashCode(field2)) * 31 + Objects.hashCode(field3)) * 31 + Objects.hashCode(field4)) * 31 + Objects.hashCode(field5)) * 31 + Objects.hashCode(field6)) * 31 + Objects.hashCode(field7)) * 31 + Objects.hashCode(field8)) * 31 + Objects.hashCode(field9)) * 31 + Objects.hashCode(field10)) * 31 + Objects.hashCode(field11)) * 31 + Objects.hashCode(field12)) * 31 + Objects.hashCode(field13)) * 31 + Objects.hashCode(field14)) * 31 + Objects.hashCode(field15)) * 31 + Objects.hashCode(field16)) * 31 + Objects.hashCode(field17)) * 31 + Objects.hashCode(field18)) * 31 + Objects.hashCode(field19)) * 31 + Objects.hashCode(field20)) * 31 + Objects.hashCode(field21)) * 31 + Objects.hashCode(field22)) * 31 + Objects.hashCode(field23)) * 31 + Objects.hashCode(field24);
   }

   public static int m(long field0, Object field1) {
      // Long.hashCode folds the high 32 bits into the low 32 bits before the same multiply-by-31
      // step.
      return Long.hashCode(field0) * 31 + Objects.hashCode(field1);
   }
}
