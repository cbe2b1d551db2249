package com.bp.xx.genderSwap.network.payload

import com.squareup.moshi.e
import com.squareup.moshi.f
import com.squareup.moshi.j_2
import r9.k_2
import t9.c_2

class GoCloudDeviceJsonAdapter(moshi: j_2) : e<GoCloudDevice>() {

    /**
     * Position in this list is the index matched below, from pkg_name at 0 to lang at 7.
     * Reordering shifts every branch.
     */
    private val options: f.a_2 = f.a_2.a("pkg_name","country","version_number","phone_model",
        "device_id","type","net_type","lang")

    /**
     * One adapter serves all six String fields. The name passed only labels it.
     */
    private val stringAdapter: e<String> = moshi.f(String::class.java, emptySet(), "pkg_name")

    /**
     * Shared by version_number and type.
     */
    private val intAdapter: e<Int> = moshi.f(Int::class.java, emptySet(), "version_number")

    /**
     * Every field is required and none has a default, so there is no mask or reflective
     * constructor here.
     */
    override fun fromJson(reader: f): GoCloudDevice {
        var pkg_name: String? = null
        var country: String? = null
        var version_number: Int? = null
        var phone_model: String? = null
        var device_id: String? = null
        var type: Int? = null
        var net_type: String? = null
        var lang: String? = null
        reader.b()
        while (reader.g()) {
            when (reader.v(options)) {
                -1 -> {
                    // Names not in options give -1 and are passed over instead of failing.
                    reader.z()
                    reader.A()
                }
                0 -> {
                    // An explicit null fails here and names the key. A missing key fails when the
                    // object is built.
                    pkg_name = stringAdapter.fromJson(reader) ?: throw c_2.y("pkg_name", "pkg_name", reader)
                }
                1 -> {
                    country = stringAdapter.fromJson(reader) ?: throw c_2.y("country", "country", reader)
                }
                2 -> {
                    version_number = intAdapter.fromJson(reader) ?: throw c_2.y("version_number", "version_number", reader)
                }
                3 -> {
                    phone_model = stringAdapter.fromJson(reader) ?: throw c_2.y("phone_model", "phone_model", reader)
                }
                4 -> {
                    device_id = stringAdapter.fromJson(reader) ?: throw c_2.y("device_id", "device_id", reader)
                }
                5 -> {
                    type = intAdapter.fromJson(reader) ?: throw c_2.y("type", "type", reader)
                }
                6 -> {
                    net_type = stringAdapter.fromJson(reader) ?: throw c_2.y("net_type", "net_type", reader)
                }
                7 -> {
                    lang = stringAdapter.fromJson(reader) ?: throw c_2.y("lang", "lang", reader)
                }
            }
        }
        reader.d()
        // Any missing key throws before construction, so a partly filled GoCloudDevice is never
        // returned.
        return GoCloudDevice(
            pkg_name = pkg_name ?: throw c_2.p("pkg_name", "pkg_name", reader),
            country = country ?: throw c_2.p("country", "country", reader),
            version_number = version_number ?: throw c_2.p("version_number",
                "version_number", reader),
            phone_model = phone_model ?: throw c_2.p("phone_model", "phone_model", reader),
            device_id = device_id ?: throw c_2.p("device_id", "device_id", reader),
            type = type ?: throw c_2.p("type", "type", reader),
            net_type = net_type ?: throw c_2.p("net_type", "net_type", reader),
            lang = lang ?: throw c_2.p("lang", "lang", reader)
        )
    }

    override fun toJson(writer: k_2, goCloudDevice: GoCloudDevice?) {
        // Null is refused. A nullable value needs a null-safe wrapper.
        if (goCloudDevice == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written, in the same order as options.
        writer.b()
        writer.j("pkg_name")
        stringAdapter.toJson(writer,goCloudDevice.pkg_name)
        writer.j("country")
        stringAdapter.toJson(writer,goCloudDevice.country)
        writer.j("version_number")
        intAdapter.toJson(writer,goCloudDevice.version_number)
        writer.j("phone_model")
        stringAdapter.toJson(writer,goCloudDevice.phone_model)
        writer.j("device_id")
        stringAdapter.toJson(writer,goCloudDevice.device_id)
        writer.j("type")
        intAdapter.toJson(writer,goCloudDevice.type)
        writer.j("net_type")
        stringAdapter.toJson(writer,goCloudDevice.net_type)
        writer.j("lang")
        stringAdapter.toJson(writer,goCloudDevice.lang)
        writer.e();
    }

    override fun toString(): String {
        // 35 is the exact length: 21 for the prefix, 13 for the name and 1 for the bracket.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("GoCloudDevice")
            append(')')
        }
    }
}
