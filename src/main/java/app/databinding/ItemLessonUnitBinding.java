/*
 * Abstract binding for a lesson unit row that keeps the bound BookUnitViewItem in mModel and
 * leaves setModel to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lesson.item.BookUnitViewItem;

public abstract class ItemLessonUnitBinding extends ViewDataBinding {

    public BookUnitViewItem mModel;

    public ItemLessonUnitBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(BookUnitViewItem model);
}
