/*
 * Annotated methods through which Moshi converts BigDecimal values.
 */
package com.bp.xx.framework.utils.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Reads a JSON number (or numeric string) into a BigDecimal without going through Double, and
 * writes it back as a number; null stays null.
 */
object MoshiBigDecimalAdapter {
    /**
     * nextString also accepts a number token and returns its text, so 0.1 stays exactly 0.1
     * instead of a double's nearest value.
     */
    @FromJson
    fun fromJson(reader: JsonReader): BigDecimal? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else BigDecimal(reader.nextString())

    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal?) {
        writer.value(value)
    }
}
