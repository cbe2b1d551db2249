/*
 * Moshi adapter for GenderInfo that keeps face_rect's Kotlin default when the key is absent.
 * fromJson records which defaulted parameters were seen in a bit mask. If face_rect appeared, it
 * calls the primary constructor; otherwise it calls Kotlin's default-arguments constructor, which
 * it looks up by reflection once and then caches.
 */
package com.bp.xx.genderSwap.network.payload


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GenderInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gender", "face_rect")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gender")

  private val nullableFaceRectAdapter: JsonAdapter<FaceRect?> = moshi.adapter(FaceRect::class.java,
      emptySet(), "face_rect")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a racing first lookup
   * only repeats the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<GenderInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GenderInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): GenderInfo {
    var gender: Int? = null
    var face_rect: FaceRect? = null
    // Starts with all bits set, meaning every defaulted parameter is still missing; bit 1 stands
    // for face_rect, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
            reader)
        1 -> {
          face_rect = nullableFaceRectAdapter.fromJson(reader)
          // Clearing bit 1 gives 0xfffffffd, so even an explicit JSON null counts as supplied and
          // leads to face_rect = null through the primary constructor.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      return GenderInfo(
          gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
          face_rect = face_rect
      )
    }
    // Example: {"gender":1} leaves mask0 at -1, so the default-arguments constructor receives mask
    // -1 and fills face_rect with its default, null.
    val localConstructorRef = this.constructorRef
    val constructorRef = localConstructorRef ?: GenderInfo::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          FaceRect::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
    return constructorRef.newInstance(
        gender ?: throw Util.missingProperty("gender", "gender", reader),
        face_rect,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenderInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("face_rect")
    nullableFaceRectAdapter.toJson(writer, value_.face_rect)
    writer.endObject()
  }
}
