/*
 * Parses an ISO-8601 date-time with offset and converts it to the same instant in the system
 * default zone, returning null if parsing throws.
 */
package textutil

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

fun String.parseIsoDateTime(): OffsetDateTime? {
    var result: OffsetDateTime? = null
    try {
        result = OffsetDateTime.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(this))
            .atZoneSameInstant(ZoneId.systemDefault()).toOffsetDateTime()
    } catch (e: Exception) {
    }
    return result
}
