/*
 * Collects top-level helpers and extensions: list and number utilities, density conversions,
 * Bundle building, file copying with progress, URI inspection, toasts, LiveData and ViewModel
 * shortcuts, and local broadcasts aimed at a minimized player service. Helpers that need a Context
 * without receiving one get the application Context through appContext(), which asks
 * LiveApplication.getInstance(). copyFile and writeResponseBodyToDisk both create the target
 * through ensureFileExists and then move bytes through writeStreamToStream. The ZLive helpers read
 * protobuf messages and orient PK scores and fan lists relative to a given user id. No mutable
 * state is kept at file level.
 */
package vn.soltavel.app.utils

import android.animation.Animator
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.common.base.Optional
import com.google.common.base.Predicate

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlin.math.floor

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale

import okhttp3.ResponseBody

import vn.soltavel.app.LiveApplication
import vn.soltavel.app.data.Transformer
import vn.soltavel.app.data.local.prefs.ApplicationConfigs
import vn.soltavel.app.data.model.StreamData
import vn.soltavel.app.service.MinimizedPlayerService
import vn.soltavel.app.socket.connction.protobuf.ZLive
import vn.soltavel.app.ui.main.streaming.SwipeableData
import vn.soltavel.app.ui.widget.Landscape
import vn.soltavel.app.ui.widget.MiniPlayerContainerView
import vn.soltavel.app.ui.widget.MiniPlayerOrientation
import vn.soltavel.app.ui.widget.Portrait

const val TAG = "AppExtension"

fun appContext(): Context {
    return LiveApplication.getInstance().applicationContext
}

fun appResources(): Resources {
    return appContext().resources
}

fun getFileNameFromUrl(url: String?): String? {
    return if (url.isNullOrEmpty()) {
        null
    } else {
        java.io.File(URL(url).path).name
    }
}

/**
 * Null lists and out-of-bounds indexes give false, so callers can test before get() instead of
 * catching IndexOutOfBoundsException.
 */
fun <T> rangeCheck(list: List<T>?, index: Int): Boolean {
    return list != null && index >= 0 && index < list.size
}

/**
 * Runs f and then yields true, for spots that expect a Boolean "handled" result.
 */
inline fun consume(f: () -> Unit) = true.also { f() }

/**
 * Removes only the first element matching the predicate, found through indexOf; null or empty
 * input and a null predicate leave the list unchanged.
 */
fun <T> removeIf(list: MutableList<T>?, predicate: Predicate<T>?) {
    if (list != null && !list.isEmpty() && predicate != null) {
        val index = indexOf(list, predicate)
        if (index != -1) {
            list.removeAt(index)
            return
        }
    }
}

/**
 * Keeps the first occurrence of each element and preserves order, comparing with equals/hashCode:
 * [a, b, a, c, b] becomes [a, b, c]. Lists shorter than two are skipped because they cannot hold
 * duplicates.
 */
fun <T> removeDuplicate(list: MutableList<T>?) {
    if (list != null && list.size >= 2) {
        val seen = HashSet<T>()
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (seen.contains(item)) {
                iterator.remove()
                continue
            }
            seen.add(item)
        }
    }
}

/**
 * A null receiver is never in range; both ends are inclusive, so 5.isIn(1..5) is true.
 */
fun Int?.isIn(range: IntRange): Boolean {
    return this != null && (this in range.start..range.endInclusive)
}

fun clamp(value: Int, min: Int, max: Int): Int {
    return when {
        value < min -> min
        value > max -> max
        else -> value
    }
}

/**
 * Returns defaultValue for null and for text that is not a whole number, e.g. "12a" or "3.5".
 */
fun safeParseToInt(value: String?, defaultValue: Int): Int {
    if (value == null) {
        return defaultValue
    }
    return try {
        value.toInt()
    } catch (e: NumberFormatException) {
        defaultValue
    }
}

/**
 * Rounds up, unlike dp2 which rounds down: at density 2.625, 10dp gives 26.25px, so dp returns 27
 * and dp2 returns 26.
 */
inline fun Context.dp(value: Float): Int {
    return ceil(value * resources.displayMetrics.density).toInt()
}

inline fun Context.dp2(value: Float): Int {
    return floor(value * resources.displayMetrics.density).toInt()
}

/**
 * Returns the unrounded pixel value as a Float.
 */
inline fun Context.dp2px(value: Float) = resources.displayMetrics.density * value

/**
 * Uses scaledDensity, so the result follows the user's font scale as well as screen density.
 */
inline fun Context.px2sp(value: Float) = value / resources.displayMetrics.scaledDensity

inline fun Context.sp(value: Float) = value * resources.displayMetrics.scaledDensity

/**
 * Each callback is optional; a callback runs only when the framework passes a non-null Animator.
 */
fun Animator.addListener(
    onStart : ((Animator) -> Unit)? = null,
    onEnd: ((Animator) -> Unit)? = null,
    onCancel: ((Animator) -> Unit)? = null,
    onRepeat: ((Animator) -> Unit)? = null
) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
            animation?.let { onRepeat?.invoke(it) }
        }

        override fun onAnimationEnd(animation: Animator?) {
            animation?.let { onEnd?.invoke(it) }
        }

        override fun onAnimationCancel(animation: Animator?) {
            animation?.let { onCancel?.invoke(it) }
        }

        override fun onAnimationStart(animation: Animator?) {
            animation?.let { onStart?.invoke(it) }
        }
    })
}

/**
 * Stores the constant's name, so the reader must map it back with valueOf and renaming a constant
 * breaks data already written.
 */
inline fun <T : Enum<T>> Parcel.writeEnum(value: T) = writeString(value.name)

inline fun <T : Enum<T>> Bundle.putEnum(key: String, value: T) = putString(key, value.name)

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layout, this, attachToRoot)
}

/**
 * Returns false only when the host ends with every label of acceptDomainPart in order, compared
 * case-sensitively from the end. With ["foo", "vn"], "a.foo.vn" gives false, while "foo.vn.net"
 * and "vn" give true. A null uri or host also gives true.
 */
fun shouldLoadByBrowser(uri: Uri?, acceptDomainPart: Array<String>) : Boolean {
    if (uri == null) return true
    val host = uri.host ?: return true
    val hostParts = host.split(".")

    if (hostParts.size < acceptDomainPart.size) return true

    (1..acceptDomainPart.size).forEach { index ->
        if(acceptDomainPart[acceptDomainPart.size - index] != hostParts[hostParts.size - index]) {
            return true
        }
    }
    return false
}

/**
 * Only streamType 0 is portrait; any other value is landscape, and a missing stream defaults to
 * portrait.
 */
fun getStreamOrientation(streamData: StreamData?): MiniPlayerOrientation {
    return when {
        streamData == null -> Portrait
        streamData.streamType == 0 -> Portrait
        else -> Landscape
    }
}

/**
 * Branch order matters: Kotlin's when takes the first matching type, so Bundle is tested before
 * CharSequence and Parcelable, and String arrays are tested before CharSequence arrays.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)

            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            // Reference arrays
            is Array<*> -> {
                // The element type comes from the array's runtime class, not its contents:
                // arrayOf<Any>("a") has component type Object, which fails every check below and
                // throws even though it holds strings.
                val componentType = value::class.java.componentType
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable>)
                    }
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        // Arrays of any other Serializable element type are stored whole as one
                        // Serializable value.
                        putSerializable(key, value as java.io.Serializable)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is java.io.Serializable -> putSerializable(key, value)

            else -> when {
                // Binder, Size and SizeF are only accepted on API levels where Bundle has the
                // matching put method; on older levels they reach the exception.
                Build.VERSION.SDK_INT >= 18 && value is Binder -> {
                    putBinder(key, value)
                }
                Build.VERSION.SDK_INT >= 21 && value is Size -> {
                    putSize(key, value)
                }
                Build.VERSION.SDK_INT >= 21 && value is SizeF -> {
                    putSizeF(key, value)
                }
                else -> {
                    val valueType = value::class.java.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
    }
}

/**
 * Registered non-recursively, so only fragments directly managed by this FragmentManager are seen.
 */
fun <T : Fragment> FragmentManager.registerRemoveFragmentFromTheReferences(
    fragmentWeakRefs: MutableMap<Int, WeakReference<T>>,
    clazz: Class<T>
) {
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            if (clazz.isInstance(f)) {
                // Drops the first map entry whose weak reference still points to the destroyed
                // fragment; entries whose referent was already cleared stay in the map.
                fragmentWeakRefs.entries.firstOrNull { it.value.get() == f }
                    ?.let { fragmentWeakRefs.remove(it.key) }
            } else {
                return
            }
        }
    }, false)
}

/**
 * An empty source or a destination that cannot be created gives false without copying;
 * IOExceptions from opening or copying are turned into false.
 */
fun copyFile(source: File, dest: File, listener: ProgressUpdateListener? = null): Boolean {
    return try {
        val fileSize = source.length()
        if (fileSize == 0L) return false
        if (!ensureFileExists(dest)) return false
        val inputStream = FileInputStream(source)
        val outputStream = FileOutputStream(dest)
        writeStreamToStream(inputStream, outputStream, fileSize, listener)
    } catch (ex: IOException) {
        false
    }
}

fun writeResponseBodyToDisk(
    destFile: File,
    responseBody: ResponseBody,
    listener: ProgressUpdateListener?
): Boolean {
    return try {
        // OkHttp reports -1 when the length is unknown, which passes the zero check and still
        // writes the file.
        val fileSize = responseBody.contentLength()
        if (fileSize == 0L) return false
        if (!ensureFileExists(destFile)) return false
        val inputStream = responseBody.byteStream()
        val outputStream = FileOutputStream(destFile)
        // The listener is dropped for an unknown length because progress is computed by dividing
        // by fileSize.
        writeStreamToStream(inputStream, outputStream, fileSize, if (fileSize > 0L) listener else null)
    } catch (ex: IOException) {
        false
    }
}

/**
 * A missing expected checksum counts as a match. The file checksum is uppercased and compared
 * case-sensitively, so md5 must be given in uppercase to match.
 */
fun isMd5Match(file: File?, md5: String?): Boolean {
    debug("checking md5...")
    return if (file == null) {
        debug("file is null.")
        false
    } else if (md5.isNullOrEmpty()) {
        debug("file: ${file.name}, md5 is null or empty.")
        true
    } else {
        val fileMd5 = FileUtils.getMD5ChecksumOfFile(file.absolutePath).toUpperCase()
        val isMatch = TextUtils.equals(fileMd5, md5)

        debug(
            """
        fileMd5: $fileMd5
        inputMd5: $md5
        result: isMatch=$isMatch
    """.trimIndent()
        )

        return isMatch
    }
}

/**
 * Creates missing parent directories first, then the file; any false short-circuits to false.
 */
private fun ensureFileExists(file: File) : Boolean {
    return (file.parentFile.exists() || file.parentFile.mkdirs())
            && (file.exists() || file.createNewFile())
}

fun writeStreamToStream(
    source: InputStream,
    dest: OutputStream,
    fileSize: Long,
    listener: ProgressUpdateListener?
) : Boolean {
    // use() closes both streams even when reading or writing throws, and the exception still
    // reaches the caller.
    return source.use { iStream ->
        dest.use { fos ->
            var bytesRead: Int
            val buffer = ByteArray(4096)
            var fileSizeDownloaded: Long = 0
            while (iStream.read(buffer).also { bytesRead = it } != -1) {
                fos.write(buffer, 0, bytesRead)
                fileSizeDownloaded += bytesRead.toLong()
                // Percent is integer-rounded down: 6000 of 10000 bytes reports 60. Progress is
                // reported after every 4096-byte read.
                listener?.onProgressUpdate((100 * fileSizeDownloaded / fileSize).toInt())
            }
            true
        }
    }
}

fun <T> LiveData<NonceEvent<T>>.observeNonceEvent(lifeCycleOwner: LifecycleOwner, onChanged: (T) -> Unit) {
    // onChanged receives the value as passed by NonceEventObserver, not the NonceEvent wrapper.
    observe(lifeCycleOwner, NonceEventObserver { onChanged(it) })
}

fun requestOverlayPermission(activity: Activity, requestCode: Int) {
    val intent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:${activity.packageName}")
    )
    // The user's choice returns through the activity's onActivityResult under requestCode.
    activity.startActivityForResult(intent, requestCode)
}

val ZLive.PKData.delayTime: Long
    get() {
        val diff = session.startAt - System.currentTimeMillis()
        // Milliseconds until session.startAt, clamped to 0 once the start time has passed.
        return if (diff <= 0) 0 else diff
    }

val ZLive.ZAPIMessage.isNotifyStreamMsg: Boolean
    get() {
        return cmd == 100
    }

val ZLive.ZAPIMessage.isCloseStreamMsg: Boolean
    get() {
        // A close message is a notify message with a specific sub-command, so both codes must
        // match.
        return isNotifyStreamMsg && subCmd == 3
    }

val ZLive.ZAPIMessage.isShowtimeMsg: Boolean
    get() {
        return cmd == 400
                && subCmd == 400
    }

val ZLive.ZAPIMessage.isPKMsg: Boolean
    get() {
        return cmd == 500 && subCmd == 600
    }

fun getPartner(data: ZLive.PKData?, userId: Int): Optional<ZLive.ZUser> {
    if (data == null) {
        return Optional.absent()
    }
    // Returns the opposite side of the PK pair; a userId matching neither side gives absent.
    return when (userId) {
        data.source.id -> Optional.of(data.target)
        data.target.id -> Optional.of(data.source)
        else -> Optional.absent()
    }
}

fun getPKScores(data: ZLive.PKData?, userId: Int): Pair<Int, Int> {
    if (data == null) {
        return Pair(0, 0)
    }
    var source = data.session.sourceUserPkSession.score
    var target = data.session.targetUserPkSession.score

    // Scores are returned as (source, target) when userId is the target; for any other id they are
    // swapped, so with source 30 and target 70 a non-target user gets (70, 30).
    if (userId != data.target.id) {
        source = target.also { target = source }
    }

    return Pair(source, target)
}

fun getTopFans(data: ZLive.PKData?, userId: Int): Pair<List<ZLive.ZUser>, List<ZLive.ZUser>> {
    val sourceTopFans = ArrayList<ZLive.ZUser>()
    val targetTopFans = ArrayList<ZLive.ZUser>()
    if (data != null && data.session != null) {
        val sourceTop = data.session.sourceUserPkSession.topUsersList
        val targetTop = data.session.targetUserPkSession.topUsersList

        // Uses the same orientation as getPKScores, so fan lists and scores line up for the same
        // userId.
        if (userId == data.target.id) {
            sourceTopFans.addAll(sourceTop)
            targetTopFans.addAll(targetTop)
        } else {
            sourceTopFans.addAll(targetTop)
            targetTopFans.addAll(sourceTop)
        }
    }
    return Pair(sourceTopFans, targetTopFans)
}

fun <T, R> SwipeableData<T>.getItems(transformer: Transformer<T, R>) : List<R> {
    return items.map { transformer.transform(it) }
}

/**
 * Returns the first index whose element satisfies the predicate, or -1 for no match, a null or
 * empty list, or a null predicate.
 */
fun <T> indexOf(list: List<T>?, predicate: Predicate<T>?): Int {
    if (list.isNullOrEmpty() || predicate == null) {
        return -1
    }

    var index = 0

    for (item in list) {
        if (predicate.apply(item)) {
            return index
        }
        index++
    }

    return -1
}

fun Context.getDrawable(uri: Uri): Drawable? {
    return try {
        // A null stream from the resolver or a FileNotFoundException gives null; use() closes the
        // stream after decoding.
        val inputStream: InputStream = contentResolver.openInputStream(uri) ?: return null
        inputStream.use {
            Drawable.createFromStream(it, uri.toString())
        }
    } catch (e: FileNotFoundException) {
        null
    }
}

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

fun Context.getFont(@FontRes fontRes: Int): Typeface? {
    return try {
        ResourcesCompat.getFont(this, fontRes)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

fun Context.getFontCompat(@FontRes fontRes: Int): Typeface? {
    return try {
        ResourcesCompat.getFont(this, fontRes)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

fun Context.getDrawableUri(@DrawableRes id: Int): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(id))
        .appendPath(resources.getResourceTypeName(id))
        .appendPath(resources.getResourceEntryName(id))
        .build()
}

val Uri.isDrawableUri: Boolean
    get() {
        // Matches the form built by getDrawableUri, where the first path segment is the resource
        // type.
        return this.scheme?.toLowerCase(Locale.getDefault()) == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                (this.pathSegments[0] =="drawables" || this.pathSegments[0] =="drawable")
    }

val Uri.isNetworkUri: Boolean
    get() {
        return when (scheme?.toLowerCase(Locale.getDefault()) ?: return false) {
            "http" -> true
            "https" -> true
            else -> false
        }
    }

val Uri.isResourceUri: Boolean
    get() {
        return scheme?.toLowerCase(Locale.getDefault()) == ContentResolver.SCHEME_ANDROID_RESOURCE
    }

fun Uri.getResourceValue(): Int {
    if (!isResourceUri) return 0

    return try {
        lastPathSegment?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }
}

fun <T> List<T>.getStreamSuggestionList(count: Int, predicate: Predicate<T>) : List<T> {
    return getStreamSuggestionList(count) { predicate.apply(it) }
}

/**
 * Collects matches in list order and stops once count are held: count 2 over [a, b, c] with all
 * matching gives [a, b]. Count 0 gives an empty list; a negative count never equals the size, so
 * every match is kept.
 */
fun <T> List<T>.getStreamSuggestionList(count: Int, predicate: (T) -> Boolean): List<T> {
    val list = arrayListOf<T>()
    for (item in this) {

        if (list.size == count) {
            break
        }

        if (predicate(item)) {
            list.add(item)
        }
    }

    return list
}

fun List<StreamData>.getStreamSuggestionListExcludeShowtime(count: Int): List<StreamData> {
    // Configs are read on every call, so a changed entertainment channel takes effect next time.
    val entertainmentChannelId = ApplicationConfigs.getConfigs().entertainmentChannel.streamId
    return getStreamSuggestionList(count) { input -> input.streamId != entertainmentChannelId }
}

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    // commit() is asynchronous and throws if the FragmentManager has already saved its state.
    beginTransaction().func().commit()
}

/**
 * String.format uses the default locale for numbers and dates.
 */
public inline fun showLongToast(fmt: String, vararg arguments: Any?) =
    showToast(String.format(fmt, *arguments), Toast.LENGTH_LONG)

public inline fun showShortToast(fmt: String, vararg arguments: Any?) =
    showToast(String.format(fmt, *arguments), Toast.LENGTH_SHORT)

public inline fun showLongToast(@StringRes stringRes: Int, vararg arguments: Any?) {
    // A missing string resource is reported only through debug, which does nothing, so nothing is
    // shown.
    try {
        val message = appContext().getString(stringRes, *arguments)
        showToast(message, Toast.LENGTH_LONG)
    } catch (ex: Resources.NotFoundException) {
        debug("showToast Resource Id %s not found. %s ", ex, stringRes)
    }
}

public inline fun showShortToast(@StringRes stringRes: Int, vararg arguments: Any?) {
    try {
        val message = appContext().getString(stringRes, *arguments)
        showToast(message, Toast.LENGTH_SHORT)
    } catch (ex: Resources.NotFoundException) {
        debug("showToast Resource Id %s not found. %s ", ex, stringRes)
    }
}

/**
 * Uses the application Context, so the toast does not depend on any activity; like any Toast it
 * must be shown from a thread with a Looper.
 */
fun showToast(message: String, msgLength: Int) {
    Toast.makeText(appContext(), message, msgLength).show()
}

/**
 * Only unknown host and socket timeout count as connection errors; null gives false.
 */
fun isConnectionException(error: Throwable?): Boolean {
    return error is UnknownHostException
            || error is SocketTimeoutException
}

fun Context.getThemeColor(@AttrRes themeAttrId: Int, @ColorRes defValueId: Int): Int {
    val tv = TypedValue()
    // resolveAttribute follows references, so tv.data holds the final value; defValueId is used
    // only when the theme lacks the attribute.
    return if (theme.resolveAttribute(themeAttrId, tv, true)) {
        tv.data
    }
    else {
        ContextCompat.getColor(this, defValueId)
    }
}

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

/**
 * Extension function to simplify the usage of [ViewModelProviders] for activities:
 *
 * class LoginActivity : Activity() {
 *   private val viewModel : LoginViewModel = viewModelProvider(providerFactory)
 * }
 */
internal inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(provider: ViewModelProvider.Factory) =
    ViewModelProviders.of(this, provider).get(VM::class.java)

/**
 * Extension function to simplify the usage of [ViewModelProviders] for fragments:
 *
 * class LoginFragment : Fragment() {
 *   private val viewModel : LoginViewModel = viewModelProvider(providerFactory)
 * }
 */
internal inline fun <reified VM : ViewModel> Fragment.viewModelProvider(provider: ViewModelProvider.Factory) =
    ViewModelProviders.of(this, provider).get(VM::class.java)

/**
 * Scoped to the parent fragment so sibling child fragments share one instance; the !! throws when
 * the fragment has no parent.
 */
internal inline fun <reified VM : ViewModel> Fragment.parentViewModelProvider(provider: ViewModelProvider.Factory) =
    ViewModelProviders.of(this.parentFragment!!, provider).get(VM::class.java)

@MainThread
internal fun <X, Y> LiveData<X>.map(body: (X) -> Y): LiveData<Y> =
    Transformations.map(this, body)

@MainThread
internal fun <X, Y> LiveData<X>.switchMap(body: (X) -> LiveData<Y>): LiveData<Y> =
    Transformations.switchMap(this, body)

inline fun <T> MutableLiveData<T>.setValueIfNew(newValue: T) {
    // Compares with equals against the current value, so observers are not notified for an equal
    // value.
    if (value != newValue) value = newValue
}

inline fun <T> MutableLiveData<T>.postValueIfNew(newValue: T) {
    // Compares against the value already set, not one still pending from an earlier postValue, so
    // two quick posts of the same value can both go through.
    if (value != newValue) postValue(newValue)
}

/**
 * No synchronization, so the value must only be initialized from one thread.
 */
inline fun <T> lazyFast(noinline operation: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { operation() }

/**
 * The Job is cancelled with viewModelScope when the ViewModel is cleared.
 */
internal inline fun ViewModel.launch(context: CoroutineContext = EmptyCoroutineContext, noinline block: suspend () -> Unit): Job = viewModelScope.launch(context) { block() }

/**
 * Pairs with writeBoolean below; any non-zero int reads back as true.
 */
internal fun Parcel.readBoolean(): Boolean = readInt() != 0

internal fun Parcel.writeBoolean(value: Boolean) {
    writeInt(if (value) 1 else 0)
}

fun ViewPager2.reduceDragSensitivity() {
    // Quadruples the touch slop of the inner RecyclerView through reflection.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("o")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView
    val touchSlopField = RecyclerView::class.java.getDeclaredField("d0")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Calling this more than once multiplies again, since it reads the current slop each time.
    touchSlopField.set(recyclerView, touchSlop * 4)
}

fun MiniPlayerContainerView.setOnCloseClickListener(action: (() -> Unit)?) {
    setOnCloseClickListener(object : MiniPlayerContainerView.OnCloseClickListener {
        override fun onCloseClick() {
            action?.invoke()
        }
    })
}

fun MiniPlayerContainerView.setResumePlayActivityListener(action: (() -> Unit)?) {
    setResumePlayActivityListener(object : MiniPlayerContainerView.OnResumeListener {
        override fun onResumePlay() {
            action?.invoke()
        }
    })
}

fun FragmentActivity.showDialog(dialog: DialogFragment, tag: String? = null) {
    // Skips showing after state is saved, where show() would throw, and when this dialog instance
    // is already added, which prevents showing it twice.
    if (!supportFragmentManager.isStateSaved &&
        !dialog.isAdded
    ) {
        dialog.show(supportFragmentManager, tag)
    }
}

internal fun safelySendEnterForeground() {
    try {
        // LocalBroadcastManager delivers only inside this process to receivers registered with it;
        // any exception is printed, not thrown.
        LocalBroadcastManager.getInstance(LiveApplication.getInstance().applicationContext)
            .sendBroadcast(Intent("ACTION_ENTER_FOREGROUND"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun safelySendEnterBackground() {
    try {
        LocalBroadcastManager.getInstance(LiveApplication.getInstance().applicationContext)
            .sendBroadcast(Intent("ACTION_ENTER_BACKGROUND"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun safelyStopMinimizeService() {
    try {
        LocalBroadcastManager.getInstance(LiveApplication.getInstance().applicationContext)
            .sendBroadcast(Intent("ACTION_REQUEST_REMOVE_MINIMIZE"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun safelyReleaseMinimizeService() {
    try {
        LocalBroadcastManager.getInstance(LiveApplication.getInstance().applicationContext)
            .sendBroadcast(Intent("ACTION_REQUEST_RELEASE"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun startMinimizeService() {
    // Unlike the broadcast helpers, failures from startService are not caught.
    LiveApplication.getInstance().applicationContext.
        startService(MinimizedPlayerService.intentFor())
}

internal fun safelyDelete(file: File?) {
    file ?: return
    // The Boolean result of delete() is ignored, so a file that could not be deleted goes
    // unreported.
    try {
        file.delete()
    } catch (e: Exception) {
    }
}

// Debug logging is disabled; these calls do nothing.
fun debug(fmt: String, throwable: Throwable, vararg args: Any?) {
}

fun debug(fmt: String, vararg args: Any?) {
}

// Turns a statement into an expression, e.g. to force an exhaustive `when`.
val <T> T.checkAllMatched: T
    get() = this
