// Stand-in for an image-viewer library (here named qb), which no registry serves: only the members
// this app calls.
package qb;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * A full-screen viewer of an image: a dialog holding an ImageView, filled by the caller's loader,
 * on a background colour, with the caller's overlay view on top. a() closes it.
 */
public class e<T> {
    private final Dialog dialog;

    private e(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Closes the viewer. */
    public void a() {
        dialog.dismiss();
    }

    /** Builds a viewer of the first of the images. */
    public static class a<T> {
        private final Context context;
        private final List<T> images;
        private final c<T> loader;
        private int backgroundColor = Color.BLACK;
        private View overlay;

        public a(Context context, List<T> images, c<T> loader) {
            this.context = context;
            this.images = images;
            this.loader = loader;
        }

        /** The background colour. */
        public a<T> d(int color) {
            backgroundColor = color;
            return this;
        }

        /** A view laid over the image, the size of the screen. */
        public a<T> e(View overlayView) {
            overlay = overlayView;
            return this;
        }

        /** Builds the viewer and shows it. */
        public e<T> b() {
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
                loader.a(imageView, images.get(0));
            }
            dialog.show();
            return new e<>(dialog);
        }
    }
}
