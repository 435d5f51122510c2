package com.ralrazo.apps.androidapp.data.converters;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room stores a Date as its milliseconds since the epoch; null stays null.
 */
public class DateConverterConverter {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
