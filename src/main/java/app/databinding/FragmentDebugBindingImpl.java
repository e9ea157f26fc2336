/*
 * Binds the debug layout, which here has no included layouts, no variables and no binding
 * expressions. Ids fill slots 1 to 10 and the root scroll view takes slot 0. After construction,
 * the dirty flags only mark that a first pass is pending, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltadex.dictation.R;

public class FragmentDebugBindingImpl extends FragmentDebugBinding  {

    /**
     * Null because nothing is included, so mapBindings places views by id alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apiStatus, 1);
        sViewsWithIds.put(R.id.resetLogin, 2);
        sViewsWithIds.put(R.id.resetDictationGuide, 3);
        sViewsWithIds.put(R.id.resetBook, 4);
        sViewsWithIds.put(R.id.resetErrorIndex, 5);
        sViewsWithIds.put(R.id.resetReRecordGuide, 6);
        sViewsWithIds.put(R.id.resetAutoDictationGuide, 7);
        sViewsWithIds.put(R.id.resetTaskResultGuide, 8);
        sViewsWithIds.put(R.id.resetEncouragementCount, 9);
        sViewsWithIds.put(R.id.resetAgreementConfirm, 10);
    }
    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x1.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;

    public FragmentDebugBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (Button) bindings[10]
            , (Button) bindings[7]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (Button) bindings[9]
            , (Button) bindings[5]
            , (Button) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[8]
            );
        // Slot 0 is the root view, and its tag is cleared once this field holds it.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass. Afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
