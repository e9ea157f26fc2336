/*
 * Holds the label TextView of one setting row and the int shown in it; subclasses implement
 * setValue to store the number in mValue and queue a rebind that rewrites the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDictationAutoDurationSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    public int mValue;

    public ItemDictationAutoDurationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setValue(int value);
}
