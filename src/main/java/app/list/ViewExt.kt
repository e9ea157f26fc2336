/*
 * Extension helpers for contexts, views, fragments and navigation. They cover resource lookups, dp
 * conversion, showing and hiding the keyboard, navigation with shared default animations, app-wide
 * preferences, custom toasts at the top of the screen, image URL resizing and Lottie tinting. The
 * fragment variants do nothing or return null when the fragment has no context.
 */
package app.list

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.databinding.LayoutLessonWordBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment

fun Context.getColor(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.dpToPx(dp: Float): Int {
    // The added 0.5 rounds to the nearest pixel. At density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so
    // the result is 28, where truncation alone would give 27.
    return (dp * resources.displayMetrics.density + 0.5).toInt()
}

// Once laid out, updates the text's constraint params if it wraps onto more than one line
fun LayoutLessonWordBinding.adjustMultilineText() {
    // Waiting for pre-draw means lineCount reflects the measured width, and constrainedWidth then
    // keeps the wrapped text within its constraints.
    root.doOnPreDraw {
        if (titleView.lineCount > 1) {
            val layoutParams = titleView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.constrainedWidth = true
            titleView.layoutParams = layoutParams
        }
    }
}

fun Context.getDrawable(drawableResId: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableResId)
}

/**
 * Nothing happens if the service isn't an InputMethodManager. Flags 0 means no extra hide
 * conditions.
 */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        view.windowToken,
        0
    )
}

fun View.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

/**
 * These options are passed in place of any NavOptions set on an action with this id.
 */
fun NavController.navigateToId(id: Int, bundle: Bundle?) {
    navigate(id, bundle, BaseFragment.defaultNavOptions())
}

fun NavController.navigateToDirection(direction: NavDirections) {
    // The action's own popUpTo and single-top options stay; the default animations are added.
    val own = currentDestination?.getAction(direction.actionId)?.navOptions
    // With no current destination or matching action, own is null. In that case popUpTo -1 and
    // false flags mean nothing is popped and launch is normal.
    val anim = BaseFragment.defaultNavOptions()
    navigate(direction, NavOptions.Builder()
        .setPopUpTo(own?.popUpTo ?: -1, own?.isPopUpToInclusive ?: false)
        .setLaunchSingleTop(own?.shouldLaunchSingleTop() ?: false)
        .setEnterAnim(anim.enterAnim).setExitAnim(anim.exitAnim)
        .setPopEnterAnim(anim.popEnterAnim).setPopExitAnim(anim.popExitAnim)
        .build())
}

fun Context.getPreferences(): SharedPreferences {
    // All callers share one private file named by a string resource, so a key written in one place
    // is read in every other.
    return getSharedPreferences(
        getString(R.string.shared_preference_key),
        Context.MODE_PRIVATE
    )
}

fun Fragment.getFragmentPreferences(): SharedPreferences? {
    // The result is null only when neither a context nor an activity is attached.
    return context?.getPreferences() ?: activity?.getPreferences()
}

fun Context.showKeyboard(view: View) {
    // The keyboard is only requested if the view actually took focus.
    if (view.requestFocus()) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}

fun Context.showToast(messageId: Int, duration: Int) {
    // The view is inflated without a parent because it becomes the toast's own view. The layout
    // must contain a TextView with id text.
    LayoutInflater.from(this).inflate(R.layout.layout_toast, null).run {
        findViewById<TextView>(R.id.text).setText(messageId)
        Toast(this@showToast).apply {
            // The toast is anchored to the top and pushed down by the toast_vertical_offset
            // dimension.
            setGravity(Gravity.TOP, 0, this@showToast.resources.getDimensionPixelSize(R.dimen.toast_vertical_offset))
            setDuration(duration)
            setView(this@run)
        }.show()
    }
}

/**
 * Same as the resource overload, but with literal text.
 */
fun Context.showToast(content: String, duration: Int) {
    LayoutInflater.from(this).inflate(R.layout.layout_toast, null).run {
        findViewById<TextView>(R.id.text).text = content
        Toast(this@showToast).apply {
            setGravity(Gravity.TOP, 0, this@showToast.resources.getDimensionPixelSize(R.dimen.toast_vertical_offset))
            setDuration(duration)
            setView(this@run)
        }.show()
    }
}

fun Fragment.showToast(messageId: Int, duration: Int) {
    context?.showToast(messageId, duration)
}

fun String.resizeImageUrl(width: Int): String {
    // The whole query is replaced by a single resize parameter. For a URL ending ?a=1 with width
    // 300, the result ends ?imageView2/2/w/300.
    return Uri.parse(this).buildUpon()
        .encodedQuery("imageView2/2/w/${width}")
        .build()
        .toString()
}

fun LottieAnimationView.applyColorFilter(color: Int) {
    // The path "**" matches every layer, so one filter tints the whole animation.
    addValueCallback(
        KeyPath("**"),
        LottieProperty.COLOR_FILTER,
        LottieValueCallback(SimpleColorFilter(color))
    )
}

fun View.setVisible(visible: Boolean) {
    // Hidden views are GONE, not INVISIBLE, so they take no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
