package vn.soltavel.app.utils.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import vn.soltavel.app.utils.NonceEvent

/**
 * A ViewModel that reports its loading state and its errors, each as a one-time event.
 */
open class StatefulViewModel : ViewModel() {

    private val mutableLoading = MutableLiveData<NonceEvent<Boolean>>()
    private val mutableError = MutableLiveData<NonceEvent<Throwable>>()

    val isLoading: LiveData<NonceEvent<Boolean>> get() = mutableLoading

    val error: LiveData<NonceEvent<Throwable>> get() = mutableError

    /**
     * Main thread only, like LiveData.setValue.
     */
    protected fun setLoading(loading: Boolean) {
        mutableLoading.value = NonceEvent(loading)
    }

    protected fun setError(throwable: Throwable) {
        mutableError.value = NonceEvent(throwable)
    }
}
