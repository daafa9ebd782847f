/*
 * Lists the retention periods a CollectorConfig can be built with.
 */
package app.httplog

enum class RetentionPeriod {
    ONE_HOUR,
    ONE_DAY,
    ONE_WEEK,
    FOREVER
}
