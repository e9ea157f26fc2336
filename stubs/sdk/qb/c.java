// Stand-in for an image-viewer library (here named qb), which no registry serves: only the members
// this app calls.
package qb;

import android.widget.ImageView;

/** Loads one image into the viewer's ImageView. */
public interface c<T> {
    void a(ImageView imageView, T image);
}
