// Stand-in for the Readium toolkit's Try (org.readium.r2.shared.util), which no registry here serves:
// a result that is either a success value or a failure value.
package org.readium.r2.shared.util

/**
 * This stub has only getOrNull and getOrElse, while Readium's Try also has map and fold.
 */
sealed class Try<out S, out F> {

    class Success<out S>(val value: S) : Try<S, Nothing>()

    class Failure<out F>(val value: F) : Try<Nothing, F>()

    fun getOrNull(): S? = (this as? Success)?.value

    companion object {
        fun <S> success(success: S): Try<S, Nothing> = Success(success)

        fun <F> failure(failure: F): Try<Nothing, F> = Failure(failure)
    }
}

/** The success value, or what [onFailure] gives for the failure value. */
inline fun <S, F> Try<S, F>.getOrElse(onFailure: (F) -> S): S = when (this) {
    is Try.Success -> value
    is Try.Failure -> onFailure(value)
}
