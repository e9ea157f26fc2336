// Stand-in for the StfalconImageViewer library, which no registry serves: only the members this app
// calls.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Loads one image into the viewer's ImageView. */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
