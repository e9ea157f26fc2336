/*
 * Abstract binding base for a single-text layout that holds a BookViewItem in the public field
 * item, which subclasses update through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.ui.model.BookViewItem;

public abstract class ItemLessonBookInfoBinding extends ViewDataBinding {

    /**
     * The BookViewItem last given to setItem; it may be null.
     */
    public BookViewItem item;


    public ItemLessonBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable BookViewItem item);

}
