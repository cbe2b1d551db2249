package com.bp.xx.genderSwap.network.payload

import com.squareup.moshi.e
import com.squareup.moshi.f
import com.squareup.moshi.j_2
import java.lang.reflect.Constructor
import r9.k_2
import r9.n_2
import t9.c_2

class GenderSwapPayloadJsonAdapter(moshi: j_2) : e<GenderSwapPayload>() {

    /**
     * Position here is the index matched in the when below: url is 0, gender_info 1, save_result
     * 2. Reordering shifts every branch.
     */
    private val options: f.a_2 = f.a_2.a("url","gender_info","save_result")
    private val stringAdapter: e<String> = moshi.f(String::class.java, emptySet(), "url")
    private val listOfGenderInfoAdapter: e<List<GenderInfo>> = moshi.f(n_2.j(List::class.java, GenderInfo::class.java), emptySet(), "gender_info")
    private val booleanAdapter: e<Boolean> = moshi.f(Boolean::class.java, emptySet(), "save_result")

    @Volatile
    private var constructorRef: Constructor<GenderSwapPayload>? = null

    override fun fromJson(reader: f): GenderSwapPayload {
        var url: String? = null
        var gender: List<GenderInfo>? = null
        // Starts as false, but this value is only used if save_result was read, since mask0 marks
        // it as unset otherwise.
        var save_result: Boolean? = false
        reader.b()
        // Bit mask of parameters not yet read. It starts at -1 with every bit set. Only bit 2
        // (value 4) is cleared, for save_result.
        var mask0 = -1
        while (reader.g()) {
            when (reader.v(options)) {
                -1 -> {
                    // Names not in options give -1 and are passed over instead of failing.
                    reader.z()
                    reader.A()
                }
                0 -> {
                    // An explicit JSON null fails here. A missing key fails later, when the object
                    // is built.
                    url = stringAdapter.fromJson(reader) ?: throw c_2.y("url", "url", reader)
                }
                1 -> {
                    gender = listOfGenderInfoAdapter.fromJson(reader) ?: throw c_2.y("gender_info", "gender_info", reader)
                }
                2 -> {
                    save_result = booleanAdapter.fromJson(reader) ?: throw c_2.y("save_result", "save_result", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.d()
        // -1 with bit 4 cleared is -5, so save_result was present and every argument is known.
        return if (mask0 == -5) {
            GenderSwapPayload(
                url = url ?: throw c_2.p("url", "url", reader),
                gender_info = gender ?: throw c_2.p("gender_info", "gender_info", reader),
                save_result = save_result!!
            )
        } else {
            // save_result was absent. The constructor gets mask0 so that parameter can take its
            // declared default. Threads racing here may each look it up, but any result is the
            // same.
            val localConstructor: Constructor<GenderSwapPayload> = this.constructorRef ?:
            GenderSwapPayload::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, c_2.c)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                url ?: throw c_2.p("url", "url", reader),
                gender ?: throw c_2.p("gender_info", "gender_info", reader),
                save_result,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: k_2, value_: GenderSwapPayload?) {
        if (value_ == null) {
            // Null cannot be written. Nullable values need the null-safe wrapper the message
            // names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("url")
        stringAdapter.toJson(writer, value_.url)
        writer.j("gender_info")
        listOfGenderInfoAdapter.toJson(writer, value_.gender_info)
        writer.j("save_result")
        booleanAdapter.toJson(writer, value_.save_result)
        writer.e();
    }

    override fun toString(): String {
        // 39 is the exact length: 21 for the prefix, 17 for the name and 1 for the bracket.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("GenderSwapPayload")
            append(')')
        }
    }
}
