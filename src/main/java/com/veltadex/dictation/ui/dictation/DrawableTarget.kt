package com.veltadex.dictation.ui.dictation

import android.graphics.drawable.Drawable
import android.widget.ImageView
import e3.d_2
import f3.b_2
import k2.k_2

/**
 * The base handling always runs first. Only k_2 drawables get the extra o(0) call.
 */
class DrawableTarget(view: ImageView) : d_2(view) {
    override fun a(resource: Drawable, transition: b_2<in Drawable>?) {
        super.a(resource, transition)
        if (resource is k_2) {
            resource.o(0)
        }
    }
}
