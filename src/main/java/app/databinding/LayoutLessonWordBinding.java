/*
 * Abstract binding base that exposes the title text view and a public WordViewItem field.
 * setDetail, declared to accept null, is left for the subclass to store the item and bind it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.lesson.item.WordViewItem;

public abstract class LayoutLessonWordBinding extends ViewDataBinding {

    public WordViewItem detail;

    public final TextView titleView;

    public LayoutLessonWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setDetail(@Nullable WordViewItem detail);

}
