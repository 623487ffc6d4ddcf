/*
 * Converts one FAQ Question to and from a JSON object holding two strings, "question" and
 * "answer". Both fields share a single String adapter. fromJson ignores unknown keys and throws if
 * either field is null or missing. An empty string counts as a valid value. toJson writes question
 * first and then answer.
 */
package com.draratix.mobile.data.network.entity

import com.draratix.mobile.data.network.entity.BudgetBillingFAQEntity.Section.Question
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BudgetBillingFAQEntity_Section_QuestionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Question>() {
  private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")

  /**
   * One String adapter serves both keys because both fields are plain strings. The "question"
   * argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  public override fun fromJson(reader: JsonReader): Question {
    var question: String? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        // Reading {"question":"Q","answer":null} stops here with unexpectedNull for "answer".
        1 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
            "answer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object {"question":"Q"} reaches this point with answer still null, so it throws
    // missingProperty for "answer".
    return Question(
        question = question ?: throw Util.missingProperty("question", "question", reader),
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Question?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }

  public override fun toString(): String = buildString(
      61) {
    append("GeneratedJsonAdapter(").append("BudgetBillingFAQEntity.Section.Question").append(')')
  }
}
