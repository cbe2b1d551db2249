/*
 * Converts GenderSwapPayload to and from a JSON object with the keys url, gender_info and
 * save_result. fromJson reads keys in any order and skips unknown ones. It builds the object with
 * the plain constructor when save_result was read, and otherwise with a reflected constructor that
 * applies the class's default for save_result. toJson always writes all three keys in a fixed
 * order.
 */
package com.bp.xx.genderSwap.network.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GenderSwapPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<GenderSwapPayload>() {

    /**
     * The position of each name is the index that selectName returns, so this order must match
     * branches 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url","gender_info","save_result")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    private val listOfGenderInfoAdapter: JsonAdapter<List<GenderInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, GenderInfo::class.java), emptySet(), "gender_info")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "save_result")

    /**
     * Set on the first read that lacks save_result, then reused; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GenderSwapPayload>? = null

    override fun fromJson(reader: JsonReader): GenderSwapPayload {
        var url: String? = null
        var gender: List<GenderInfo>? = null
        var save_result: Boolean? = false
        reader.beginObject()
        // Bit 2 is cleared once save_result is read, so -1 becomes -5 (…11111011), meaning no
        // default is needed.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 and left the unknown name unread, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once, while a missing key fails only
                    // after endObject; a repeated key overwrites the earlier value.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    gender = listOfGenderInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender_info", "gender_info", reader)
                }
                2 -> {
                    save_result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("save_result", "save_result", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"u","gender_info":[]} leaves mask0 at -1, so the else branch runs and
        // the constructor substitutes the default for save_result.
        return if (mask0 == -5) {
            GenderSwapPayload(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                gender_info = gender ?: throw Util.missingProperty("gender_info", "gender_info", reader),
                save_result = save_result!!
            )
        } else {
            // The looked-up constructor takes the three values, then the mask and a marker; a set
            // bit in the mask tells it to use that parameter's default.
            val localConstructor: Constructor<GenderSwapPayload> = this.constructorRef ?:
            GenderSwapPayload::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                gender ?: throw Util.missingProperty("gender_info", "gender_info", reader),
                save_result,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GenderSwapPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("gender_info")
        listOfGenderInfoAdapter.toJson(writer, value_.gender_info)
        writer.name("save_result")
        booleanAdapter.toJson(writer, value_.save_result)
        writer.endObject();
    }

    override fun toString(): String {
        // 39 is the exact length of the result: 21 for the prefix, 17 for the class name and 1 for
        // the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("GenderSwapPayload")
            append(')')
        }
    }
}
