/*
 * Holds the filter row's check box and the TableType model shown in it. getModel returns the
 * stored field, and setModel is left to the implementation, which stores into mModel and schedules
 * the rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.ui.model.TableType;

public abstract class LayoutTableFilterBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public TableType mModel;

    public LayoutTableFilterBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }

    public TableType getModel() {
        return mModel;
    }

    public abstract void setModel(TableType model);
}
