// Stand-in for Google Play services' Task API (com.google.android.gms.tasks), which no registry here serves:
// the other stand-ins of stubs/android (Firebase, Play) hand their answers back through it. A task is
// complete when it is made, and each listener added to it is called at once.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T> private constructor(private val value: T?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    val result: T
        @Suppress("UNCHECKED_CAST")
        get() = if (exception == null) value as T else throw RuntimeException(exception)

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        if (isSuccessful) listener.onSuccess(result)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        exception?.let { listener.onFailure(it) }
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    companion object {
        fun <T> forResult(value: T): Task<T> = Task(value, null)

        fun <T> forException(e: Exception): Task<T> = Task(null, e)
    }
}
