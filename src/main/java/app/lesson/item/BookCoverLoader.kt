/*
 * Loads a book cover into an ImageView with Glide, showing a placeholder drawable while it loads.
 */
@file:JvmName("BookCoverLoader")

package app.lesson.item

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.veltadex.dictation.R

fun setCoverUrl(view: ImageView, url: String?) {
    Glide.with(view).load(url).placeholder(R.drawable.place_holder_book).into(view)
}
