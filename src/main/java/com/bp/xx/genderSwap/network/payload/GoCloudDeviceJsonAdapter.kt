/*
 * Converts GoCloudDevice to and from a JSON object with eight keys, every one of them required.
 * fromJson collects each value into a nullable local and skips unknown keys. After endObject it
 * checks each local and calls the constructor directly, because no property has a default. toJson
 * writes all eight keys in declaration order. One delegate adapter serves the String properties
 * and one serves the Int properties.
 */
package com.bp.xx.genderSwap.network.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class GoCloudDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<GoCloudDevice>() {

    /**
     * The position of each name is the index that selectName returns, matching branches 0 to 7 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pkg_name","country","version_number","phone_model",
        "device_id","type","net_type","lang")

    /**
     * Shared by all six String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pkg_name")

    /**
     * Shared by version_number and type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version_number")

    override fun fromJson(reader: JsonReader): GoCloudDevice {
        var pkg_name: String? = null
        var country: String? = null
        // Ints start as null rather than 0, so an absent key can be told apart from a real zero.
        var version_number: Int? = null
        var phone_model: String? = null
        var device_id: String? = null
        var type: Int? = null
        var net_type: String? = null
        var lang: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    pkg_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pkg_name", "pkg_name", reader)
                }
                1 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                }
                2 -> {
                    version_number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version_number", "version_number", reader)
                }
                3 -> {
                    phone_model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone_model", "phone_model", reader)
                }
                4 -> {
                    device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                }
                5 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                6 -> {
                    net_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("net_type", "net_type", reader)
                }
                7 -> {
                    // Example: "lang":null throws unexpectedNull as soon as it is read; if lang
                    // were absent, missingProperty would be thrown after endObject instead.
                    lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are absent only the first one,
        // pkg_name first, is reported.
        return GoCloudDevice(
            pkg_name = pkg_name ?: throw Util.missingProperty("pkg_name", "pkg_name", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            version_number = version_number ?: throw Util.missingProperty("version_number",
                "version_number", reader),
            phone_model = phone_model ?: throw Util.missingProperty("phone_model", "phone_model", reader),
            device_id = device_id ?: throw Util.missingProperty("device_id", "device_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            net_type = net_type ?: throw Util.missingProperty("net_type", "net_type", reader),
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
        )
    }

    override fun toJson(writer: JsonWriter, goCloudDevice: GoCloudDevice?) {
        // Null is rejected so that every object written has all eight keys; wrapping the adapter
        // with nullSafe() is the way to write null.
        if (goCloudDevice == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pkg_name")
        stringAdapter.toJson(writer,goCloudDevice.pkg_name)
        writer.name("country")
        stringAdapter.toJson(writer,goCloudDevice.country)
        writer.name("version_number")
        intAdapter.toJson(writer,goCloudDevice.version_number)
        writer.name("phone_model")
        stringAdapter.toJson(writer,goCloudDevice.phone_model)
        writer.name("device_id")
        stringAdapter.toJson(writer,goCloudDevice.device_id)
        writer.name("type")
        intAdapter.toJson(writer,goCloudDevice.type)
        writer.name("net_type")
        stringAdapter.toJson(writer,goCloudDevice.net_type)
        writer.name("lang")
        stringAdapter.toJson(writer,goCloudDevice.lang)
        writer.endObject();
    }

    override fun toString(): String {
        // 35 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 13 for the class
        // name and 1 for ")".
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("GoCloudDevice")
            append(')')
        }
    }
}
