/*
 * Abstract binding for a task result group row that keeps the word layout, word count, subtitle
 * and heading views plus the bound TaskViewItem. The barrier and table views reach the constructor
 * but are not stored, and setTaskModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.veltadex.dictation.ui.model.TaskViewItem;

public abstract class ItemTaskResultGroupBinding extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout wordsLayout;

    @NonNull
    public final TextView wordCount;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView heading;

    /**
     * Holds the last task passed to setTaskModel for the subclass to read when rebinding.
     */
    public TaskViewItem mTaskModel;

    public ItemTaskResultGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout wordsLayout, Barrier infoBarrier, TextView wordCount, TextView subtitle, TextView table, TextView heading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wordsLayout = wordsLayout;
        this.wordCount = wordCount;
        this.subtitle = subtitle;
        this.heading = heading;
    }

    public abstract void setTaskModel(@Nullable TaskViewItem taskModel);
}
