package app.httplog

import android.content.Context

/**
 * Settings for the HTTP log collector.
 *
 * @param retentionPeriod  how long to keep logs; accepted but not stored
 */
class CollectorConfig(
    context: Context,
    private var showNotification: Boolean,
    retentionPeriod: RetentionPeriod
)
