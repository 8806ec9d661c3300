/*
 * Groups static editing, lifecycle and saved-state helpers with an instance that serves as a menu
 * callback, a profile-installer diagnostics callback and a ViewModel factory. deleteEmojiAround
 * measures a range around a collapsed cursor, widens it to whole EmojiSpans and deletes it inside
 * one batch edit. registerLifecycleCallbacks attaches a ReportFragment once per activity, and
 * dispatchLifecycleEvent forwards events to a LifecycleRegistry. restoreSavedState builds a
 * SavedStateHandle from whichever bundle it is given. The mode, fixed at construction, picks which
 * ViewModel create returns and whether installer results are logged.
 */
package app.compat

import android.app.Activity
import android.app.FragmentManager
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.emoji2.text.EmojiStaticState
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import androidx.fragment.app.FragmentManagerViewModel
import androidx.lifecycle.ReportFragment.LifecycleCallbacks
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderManagerImpl
import androidx.profileinstaller.ProfileInstaller

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

open class CompatHelper : MenuPresenter.Callback, ProfileInstaller.DiagnosticsCallback, ViewModelProvider.Factory {
    companion object {
        @JvmField
        var instance: CompatHelper? = null

        /**
         * Creates EmojiCompat.sInstance on the first call and returns that same instance on later
         * calls.
         */
        @JvmStatic
        fun getEmojiCompat(): EmojiCompat {
            if (EmojiCompat.sInstance == null) {
                EmojiCompat.sInstance = EmojiCompat()
            }
            return EmojiCompat.sInstance!!
        }

        /**
         * Returns true only when text was deleted; null arguments, negative lengths, a missing or
         * non-collapsed selection, a count that would split a surrogate pair, or a range with no
         * EmojiSpan all return false and leave the text unchanged.
         */
        @JvmStatic
        fun deleteEmojiAround(
            ic: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean,
        ): Boolean {
            // Parameters are read-only in Kotlin, so they are copied into local vars.
            var beforeLength = beforeLength
            var afterLength = afterLength
            EmojiStaticState.marker
            if (editable == null || ic == null || beforeLength < 0 || afterLength < 0) {
                return false
            }

            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            // Only a plain cursor is handled; a selected range returns false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            if (inCodePoints) {
                // Step back over the requested code points without splitting a surrogate pair
                var charStart = -1
                var inLowSurrogate = false
                var remainingCount: Int = beforeLength.coerceAtLeast(0)
                var checkIndex = selectionStart
                // Example: in "a😀" the emoji's high and low surrogates sit at 1 and 2. With the
                // cursor at 3 and beforeLength 1, the walk sees the low surrogate at 2, pairs it
                // with the high one at 1, and charStart becomes 1.
                while (checkIndex >= 0 && checkIndex <= editable.length && remainingCount >= 0) {
                    if (remainingCount == 0) {
                        charStart = checkIndex
                        break
                    }
                    --checkIndex
                    if (checkIndex < 0) {
                        // Reaching the start of the text before the count is used up still
                        // succeeds at 0, unless the walk is waiting for a high surrogate.
                        if (!inLowSurrogate) charStart = 0
                        break
                    }
                    val ch = editable[checkIndex]
                    if (inLowSurrogate) {
                        if (ch.isHighSurrogate()) {
                            remainingCount--
                            inLowSurrogate = false
                        } else {
                            // A low surrogate with no high surrogate before it ends the walk with
                            // charStart still -1, so the method returns false.
                            break
                        }
                    } else if (!ch.isSurrogate()) {
                        remainingCount--
                    } else if (ch.isLowSurrogate()) {
                        inLowSurrogate = true
                    } else {
                        // A high surrogate met first when stepping backward is unpaired, so the
                        // walk fails.
                        break
                    }
                }

                // Step forward over the requested code points without splitting a surrogate pair
                var charEnd = -1
                val maxEnd: Int = editable.length
                remainingCount = afterLength.coerceAtLeast(0)
                inLowSurrogate = false
                checkIndex = selectionEnd
                // Example: in "😀b" with the cursor at 0 and afterLength 1, the high surrogate at 0
                // and low at 1 count as one code point, and charEnd becomes 2.
                while (checkIndex >= 0 && checkIndex <= maxEnd && remainingCount >= 0) {
                    if (remainingCount == 0) {
                        charEnd = checkIndex
                        break
                    }
                    if (checkIndex >= maxEnd) {
                        // Running out of text before the count is used up ends at the text length,
                        // unless a high surrogate is still waiting for its low half.
                        if (!inLowSurrogate) charEnd = maxEnd
                        break
                    }
                    val ch = editable[checkIndex]
                    if (inLowSurrogate) {
                        if (ch.isLowSurrogate()) {
                            remainingCount--
                            checkIndex++
                            inLowSurrogate = false
                        } else {
                            break
                        }
                    } else if (!ch.isSurrogate()) {
                        remainingCount--
                        checkIndex++
                    } else if (ch.isLowSurrogate()) {
                        // A low surrogate at the start of a step means the cursor sits inside a
                        // pair, so the walk fails.
                        break
                    } else {
                        inLowSurrogate = true
                        checkIndex++
                    }
                }

                if (charStart == -1 || charEnd == -1) {
                    return false
                }
                selectionStart = charStart
                selectionEnd = charEnd
            } else {
                // In char units the range is only clamped, e.g. cursor 2 with beforeLength 5
                // starts at 0.
                selectionStart -= beforeLength
                if (selectionStart < 0) {
                    selectionStart = 0
                }

                selectionEnd += afterLength
                if (selectionEnd > editable.length) {
                    selectionEnd = editable.length
                }
            }

            val spans: Array<EmojiSpan?> = editable.getSpans<EmojiSpan?>(selectionStart, selectionEnd, EmojiSpan::class.java)
            // Nothing is deleted unless an EmojiSpan overlaps the range.
            if (spans == null || spans.size <= 0) {
                return false
            }

            // Each span stretches the range to its full extent so no emoji is cut in half, e.g.
            // range 3..4 with a span at 2..6 becomes 2..6.
            for (span in spans) {
                selectionStart = selectionStart.coerceAtMost(editable.getSpanStart(span))
                selectionEnd = selectionEnd.coerceAtLeast(editable.getSpanEnd(span))
            }
            // Keeps the widened bounds inside the text before deleting.
            selectionStart = selectionStart.coerceAtLeast(0)
            selectionEnd = selectionEnd.coerceAtMost(editable.length)

            // The delete sits between beginBatchEdit and endBatchEdit so the input connection
            // reports it as one update.
            ic.beginBatchEdit()
            editable.delete(selectionStart, selectionEnd)
            ic.endBatchEdit()

            return true
        }

        /**
         * Registers a LifecycleCallbacks and adds a ReportFragment under a fixed tag. The tag
         * lookup stops repeated calls from adding a second fragment.
         */
        @JvmStatic
        fun registerLifecycleCallbacks(activity: Activity) {
            activity.registerActivityLifecycleCallbacks(LifecycleCallbacks())
            val fragmentManager: FragmentManager = activity.fragmentManager
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                // Runs the commit now, so the fragment is attached before return and an immediate
                // second call finds it.
                fragmentManager.executePendingTransactions()
            }
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: androidx.lifecycle.Lifecycle.Event) {
            // This does nothing unless the activity is a LifecycleOwner and its lifecycle is a LifecycleRegistry.
            if (activity is androidx.lifecycle.LifecycleOwner) {
                val lifecycle = activity.getLifecycle()
                if (lifecycle is androidx.lifecycle.LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }


        /**
         * With no intercepted state, every key of inputState is copied, or an empty handle is
         * returned if both are null. Otherwise the intercepted bundle needs parallel "keys" and
         * "values" lists of equal length, else check throws IllegalStateException. For example,
         * keys [a, b] and values [1, 2] give {a=1, b=2} in that order, and a repeated key keeps
         * its last value.
         */
        @JvmStatic
        fun restoreSavedState(
            interceptedState: Bundle?,
            inputState: Bundle?
        ): SavedStateHandle {
            if (interceptedState == null) {
                if (inputState == null) return SavedStateHandle()
                val state: MutableMap<String?, Any?> = HashMap()
                for (key in inputState.keySet()) {
                    state[key] = inputState.get(key)
                }
                return SavedStateHandle(state)
            }
            val keys: ArrayList<*>? = interceptedState
                .getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = interceptedState
                .getParcelableArrayList<Parcelable>("values")
            check(
                !(keys == null || values == null || keys.size != values.size)
            ) { "Invalid bundle passed as restored state" }
            val state: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
            var i = 0
            val size = keys.size
            while (i < size) {
                // Each key must be a String or the cast throws ClassCastException.
                state.put(keys[i] as String,
                    values[i])
                ++i
            }
            return SavedStateHandle(state)
        }
    }

    /**
     * Fixed per instance: 0 changes what create builds, 25 turns off installer logging, and the
     * no-argument constructor gives 14.
     */
    @JvmField
    val mode: Int
    constructor() {
        mode = 14
    }

    constructor(mode: Int) {
        this.mode = mode
    }


    /**
     * These hooks, like the ones below, default to doing nothing or to returning their argument
     * unchanged.
     */
    open fun onStart(): Unit {
        return
    }
    open fun onCompleted(): Unit {
        return
    }
    open fun onRestoredChanged(value: Boolean): Unit {}
    open fun onPrimedChanged(value: Boolean): Unit {}
    open fun onLoadingChanged(value: Boolean): Unit {}
    /**
     * Returns false, so the submenu open is reported as not handled here.
     */
    override fun onOpenSubMenu(target: MenuBuilder): Boolean {
        return false
    }

    /**
     * The requested modelClass is not consulted; only mode decides the result.
     */
    override fun create(modelClass: Class<*>): ViewModel {
        // Only mode 0 builds FragmentManagerViewModel(true); every other mode gets LoaderManagerImpl.LoaderViewModel.
        return when (mode) {
            0 -> FragmentManagerViewModel(true)
            else -> LoaderManagerImpl.LoaderViewModel()
        }
    }

    open fun onSavedStateChanged(value: Boolean): Unit {}
    /**
     * Returns the given array itself, so no filter is added.
     */
    open fun filterInputs(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    open fun wrapKeyListener(listener: KeyListener): KeyListener {
        return listener
    }

    open fun wrapInputConnection(inputConnection: InputConnection, editorInfo: EditorInfo): InputConnection {
        return inputConnection
    }

    override fun onCloseMenu(
        target: MenuBuilder,
        value: Boolean
    ): Unit {}
    /**
     * Mode 25 returns without logging. Other modes turn the code into its constant name, and codes
     * not listed, such as 9, log an empty message.
     */
    override fun onResultReceived(
        resultCode: Int,
        cause: Any?
    ): Unit {
        when (mode) {
            25 -> return
            else -> {
                val message = when (resultCode) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Failures carry their cause and are logged as errors
                if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
                    Log.d("ProfileInstaller", message)
                } else {
                    // The cause is cast to Throwable, so for codes 6, 7 and 8 it has to be a
                    // Throwable or null.
                    Log.e("ProfileInstaller", message, cause as Throwable?)
                }
            }
        }
    }

    /**
     * Apart from mode 25, every call logs the same fixed text.
     */
    override fun onDiagnosticReceived(): Unit {
        when (mode) {
            25 -> return
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }
}
