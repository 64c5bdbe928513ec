// Stand-in for the spannable library's top-level functions (com.drake.spannable): put spans on, or replace,
// the parts of a text that match a string or a regex. The replacement block gets each match and
// returns a span, an array or list of spans, a CharSequence that replaces the matched text (keeping
// its own spans), or null to leave the match alone.
@file:JvmName("SpanUtils")

package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

private fun CharSequence.applyReplacements(matches: List<MatchResult>, replacement: (MatchResult) -> Any?): CharSequence {
    if (matches.isEmpty()) return this
    val results = matches.map { it to replacement(it) } // the block runs in text order
    val builder = SpannableStringBuilder(this)
    for ((match, result) in results.asReversed()) {
        val start = match.range.first
        val end = match.range.last + 1
        when (result) {
            null -> Unit
            is CharSequence -> builder.replace(start, end, result)
            is Array<*> -> result.forEach { span -> if (span != null) builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            is Iterable<*> -> result.forEach { span -> if (span != null) builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            else -> builder.setSpan(result, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

private fun literal(oldValue: String, ignoreCase: Boolean): Regex =
    if (ignoreCase) Regex(Regex.escape(oldValue), RegexOption.IGNORE_CASE) else Regex(Regex.escape(oldValue))

/** Every occurrence of [oldValue] gets what [replacement] returns. */
fun CharSequence.replaceSpan(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    if (oldValue.isEmpty()) return this
    return applyReplacements(literal(oldValue, ignoreCase).findAll(this).toList(), replacement)
}

/** Every match of [regex] gets what [replacement] returns. */
fun CharSequence.replaceSpan(regex: Regex, replacement: (MatchResult) -> Any?): CharSequence =
    applyReplacements(regex.findAll(this).filter { !it.range.isEmpty() }.toList(), replacement)

/** The first occurrence of [oldValue] gets what [replacement] returns. */
fun CharSequence.replaceSpanFirst(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    if (oldValue.isEmpty()) return this
    return applyReplacements(listOfNotNull(literal(oldValue, ignoreCase).find(this)), replacement)
}

/** The first match of [regex] gets what [replacement] returns. */
fun CharSequence.replaceSpanFirst(regex: Regex, replacement: (MatchResult) -> Any?): CharSequence =
    applyReplacements(listOfNotNull(regex.findAll(this).firstOrNull { !it.range.isEmpty() }), replacement)

/** The last occurrence of [oldValue] gets what [replacement] returns. */
fun CharSequence.replaceSpanLast(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    if (oldValue.isEmpty()) return this
    return applyReplacements(listOfNotNull(literal(oldValue, ignoreCase).findAll(this).lastOrNull()), replacement)
}

/** The last match of [regex] gets what [replacement] returns. */
fun CharSequence.replaceSpanLast(regex: Regex, replacement: (MatchResult) -> Any?): CharSequence =
    applyReplacements(listOfNotNull(regex.findAll(this).lastOrNull { !it.range.isEmpty() }), replacement)

private fun Spannable.setSpans(what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is Array<*> -> what.forEach { if (it != null) setSpan(it, start, end, flags) }
        is Iterable<*> -> what.forEach { if (it != null) setSpan(it, start, end, flags) }
        else -> setSpan(what, start, end, flags)
    }
}

/** The whole text with [what] (a span, or an array / list of spans). */
@JvmOverloads
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.setSpans(what, 0, builder.length, flags)
    return builder
}

/** This text followed by [text], [what] (a span, or an array / list of spans) covering [text]. */
@JvmOverloads
fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    builder.setSpans(what, start, builder.length, flags)
    return builder
}

/** This text with [text] inserted at [where], [what] covering the inserted part. */
@JvmOverloads
fun CharSequence.addSpan(where: Int, text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    val at = where.coerceIn(0, builder.length)
    builder.insert(at, text)
    builder.setSpans(what, at, at + text.length, flags)
    return builder
}
