/*
 * Converts one FAQ Section to and from a JSON object with keys "title" and "questions". fromJson
 * walks the object's keys, saves each recognised value into a local variable, and skips unknown
 * keys. It builds the Section only after endObject, which means both keys must appear with
 * non-null values. An empty title or an empty question list is accepted. toJson emits title before
 * questions. Each list element is read or written by the adapter Moshi provides for Question.
 */
package com.draratix.mobile.data.network.entity

import com.draratix.mobile.data.network.entity.BudgetBillingFAQEntity.Section
import com.draratix.mobile.data.network.entity.BudgetBillingFAQEntity.Section.Question
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BudgetBillingFAQEntity_SectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Section>() {
  /**
   * The position of each name sets the index that selectName returns: "title" is 0 and "questions"
   * is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "questions")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
   * List<Question> rather than for a raw List.
   */
  private val questionsAdapter: JsonAdapter<List<Question>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java),
      emptySet(), "questions")

  public override fun fromJson(reader: JsonReader): Section {
    var title: String? = null
    var questions: List<Question>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // A null questions value throws here. An empty array [] is stored and passes through as an
        // empty list.
        1 -> questions = questionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions",
            "questions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either property still being null at this point means its key never appeared, so
    // missingProperty reports that key.
    return Section(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Section?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("questions")
    questionsAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(
      52) {
    append("GeneratedJsonAdapter(").append("BudgetBillingFAQEntity.Section").append(')')
  }
}
