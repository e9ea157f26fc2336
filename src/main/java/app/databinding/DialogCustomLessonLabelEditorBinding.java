/*
 * Base for a label editor dialog's binding. It exposes only the dialog's EditText, set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;

public abstract class DialogCustomLessonLabelEditorBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.EditText editText;

  public DialogCustomLessonLabelEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }
}
