// Stand-in for the StfalconImageViewer library, which no registry serves: only the members this app
// calls.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import com.stfalcon.imageviewer.loader.ImageLoader;

/**
 * A full-screen viewer of an image: a dialog holding an ImageView, filled by the caller's loader,
 * on a background colour, with the caller's overlay view on top. dismiss() closes it.
 */
public class StfalconImageViewer<T> {
    private final Dialog dialog;

    private StfalconImageViewer(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Closes the viewer. */
    public void dismiss() {
        dialog.dismiss();
    }

    /** Builds a viewer of the first of the images. */
    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> loader;
        private int backgroundColor = Color.BLACK;
        private View overlay;

        public Builder(Context context, List<T> images, ImageLoader<T> loader) {
            this.context = context;
            this.images = images;
            this.loader = loader;
        }

        /** The background colour. */
        public Builder<T> withBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /** A view laid over the image, the size of the screen. */
        public Builder<T> withOverlayView(View overlayView) {
            overlay = overlayView;
            return this;
        }

        /** Builds the viewer and shows it. */
        public StfalconImageViewer<T> show() {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout container = new FrameLayout(context);
            container.setBackgroundColor(backgroundColor);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (overlay != null) {
                container.addView(overlay, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(container);
            if (!images.isEmpty()) {
                loader.loadImage(imageView, images.get(0));
            }
            dialog.show();
            return new StfalconImageViewer<>(dialog);
        }
    }
}
