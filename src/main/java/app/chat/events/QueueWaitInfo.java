/*
 * Holds a queue position and an estimated wait time and renders them as JSON text through its own
 * Gson instance, which QueuePositionEvent stores in its jsonData field.
 */
package app.chat.events;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Instrumented
class QueueWaitInfo {
    @SerializedName("position")
    @Expose
    private Integer position;

    @SerializedName("estimatedWaitTime")
    @Expose
    private Integer estimatedWaitTime;

    protected QueueWaitInfo(Integer position, Integer estimatedWaitTime) {
        this.position = position;
        this.estimatedWaitTime = estimatedWaitTime;
    }

    private final Gson gson = new GsonBuilder().c().create();

    @Override
    public String toString() {

        final Gson localGson = gson;

        // When gson is a Gson instance, the JSON comes from GsonInstrumentation.toJson rather than
        // from a direct toJson call.
        return !(localGson instanceof Gson) ? localGson.toJson(this) : GsonInstrumentation.toJson(localGson, this);

    }
}
