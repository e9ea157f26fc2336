/*
 * Base for a dialog binding that receives four views of its layout and exposes one text view,
 * titleText, set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogDictationAfkBinding extends ViewDataBinding {


    public final TextView titleText;

    public DialogDictationAfkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView action, TextView content, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = action;
    }
}
