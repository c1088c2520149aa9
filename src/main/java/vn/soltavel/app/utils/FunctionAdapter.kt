package vn.soltavel.app.utils

import androidx.arch.core.util.Function

// Adapts a Kotlin function to the Function interface.
internal class FunctionAdapter(private val action: (Any?) -> Any?) : Function<Any?, Any?> {

    /**
     * Input and result pass through unchanged.
     */
    override fun apply(input: Any?): Any? {
        return action.invoke(input)
    }
}
