/*
 * A Moshi adapter that stores a Date as its epoch-millisecond count, a JSON number, and turns JSON
 * null into Java null in both directions.
 */
package adapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Dates as epoch milliseconds.
 */
public class DateAdapter extends JsonAdapter<Date> {
    @Override
    public Date fromJson(JsonReader reader) throws IOException {
        // A null token has to be consumed with nextNull, because nextLong would throw on it.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        return new Date(reader.nextLong());
    }

    @Override
    public void toJson(JsonWriter writer, Date value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.getTime());
        }
    }
}
