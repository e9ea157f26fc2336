/*
 * Abstract binding for a book row. It exposes the name text, cover image and change-book text
 * views, and holds the bindable BookViewItem that setBookItem installs. Subclasses bind the item
 * into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.ui.model.BookViewItem;

public abstract class ItemBookInfoBinding extends ViewDataBinding {


    // variables
    @Bindable
    public BookViewItem mBookItem;
    public final TextView bookName;
    public final ImageView coverImage;
    public final TextView changeBookText;

    public ItemBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bookName, ImageView coverImage, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookName = bookName;
        this.coverImage = coverImage;
        this.changeBookText = textView6;
    }
    /**
     * The implementation shown here stores the item, sets its dirty bit and requests a rebind;
     * null is accepted.
     */
    public abstract void setBookItem(@Nullable BookViewItem bookItem);

}
