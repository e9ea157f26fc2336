package com.veltadex.dictation.ui.dictation

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The base handling always runs first. Only GifDrawable gets the extra setLoopCount(0) call.
 */
class DrawableTarget(view: ImageView) : DrawableImageViewTarget(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        if (resource is GifDrawable) {
            resource.setLoopCount(0)
        }
    }
}
