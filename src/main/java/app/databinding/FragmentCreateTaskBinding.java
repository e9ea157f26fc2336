/*
 * Declares typed references for the create-task screen: a filter bar with its mask, text, list,
 * divider, reset and confirm controls, a range label, and two included bindings for a toolbar and
 * an action bar. The constructor hands the binding component, root view and observed-field count
 * to ViewDataBinding, then stores each reference. A concrete subclass supplies the views and
 * implements setNavController.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCreateTaskBinding extends ViewDataBinding {
    @NonNull
    public final CommonActionBarBinding actionBar;

    @NonNull
    public final LinearLayout filterBar;

    @NonNull
    public final View filterMask;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final ConstraintLayout filterContainer;

    @NonNull
    public final LinearLayout filterBottom;

    @NonNull
    public final View filterDivider;

    @NonNull
    public final TextView filterReset;

    @NonNull
    public final TextView filterConfirm;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final TextView labelRange;

    /**
     * Not final, and null until setNavController runs. The subclass writes it there and reads it
     * during its binding pass.
     */
    public NavController mNavController;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * The subclass passes casts from its slot array in this parameter order. A swap that still
     * type-checks would store a different view under the same field.
     */
    public FragmentCreateTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonActionBarBinding actionBar, LinearLayout filterBar, View filterMask, Space filterFloat, TextView filterText, ConstraintLayout filterContainer, LinearLayout filterBottom, View filterDivider, TextView filterReset, TextView filterConfirm, TextView filterListTitle, RecyclerView filterList, TextView labelRange, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.filterBar = filterBar;
        this.filterMask = filterMask;
        this.filterText = filterText;
        this.filterContainer = filterContainer;
        this.filterBottom = filterBottom;
        this.filterDivider = filterDivider;
        this.filterReset = filterReset;
        this.filterConfirm = filterConfirm;
        this.filterList = filterList;
        this.labelRange = labelRange;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the controller, marks it dirty and schedules a rebind.
     */
    public abstract void setNavController(@Nullable NavController navController);
}
