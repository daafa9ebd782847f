package com.lanlenia.android.common

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Keeps the listeners that the app adds to the tasks of Play services and Places, whose answers never come in this
 * host (no Play services, no network), and lets a test answer one as the service would. The task itself runs as
 * served. A test class uses it with `@Config(shadows = [TaskListeners::class], instrumentedPackages = [TASKS])`.
 */
@Implements(className = TASK, isInAndroidSdk = false)
class TaskListeners {
    @field:RealObject
    private lateinit var task: Any

    @Implementation
    fun addOnSuccessListener(listener: OnSuccessListener<*>): Task<*> =
        reflector(Served::class.java, task).addOnSuccessListener(listener.also { added += it })

    @Implementation
    fun addOnCompleteListener(listener: OnCompleteListener<*>): Task<*> =
        reflector(Served::class.java, task).addOnCompleteListener(listener.also { added += it })

    @ForType(className = TASK)
    private interface Served {
        @Direct fun addOnSuccessListener(listener: OnSuccessListener<*>): Task<*>
        @Direct fun addOnCompleteListener(listener: OnCompleteListener<*>): Task<*>
    }

    companion object {
        private val added = mutableListOf<Any>()

        @Resetter
        @JvmStatic
        fun reset() = added.clear()

        /** The service answers the task that [owner] added a listener to last with [result]. */
        @Suppress("UNCHECKED_CAST")
        fun answer(owner: Class<*>, result: Any) = when (val listener = added.last { it.javaClass.name.startsWith(owner.name) }) {
            is OnSuccessListener<*> -> (listener as OnSuccessListener<Any>).onSuccess(result)
            else -> (listener as OnCompleteListener<Any>).onComplete(Tasks.forResult(result))
        }
    }
}

/** The served task class, and its package for Robolectric to instrument. */
const val TASK = "com.google.android.gms.tasks.zzw"
const val TASKS = "com.google.android.gms.tasks"
