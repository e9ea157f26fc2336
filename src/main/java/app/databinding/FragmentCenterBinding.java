/*
 * Stores the views of a screen binding as final fields, each set once by the constructor from
 * arguments a subclass passes in. It declares no bindable variables and no binding logic of its
 * own, so a subclass does the dirty tracking and rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The about screen: five cards, a user-data text and an included toolbar.
 */
public abstract class FragmentCenterBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView aboutCard;
    @NonNull
    public final androidx.cardview.widget.CardView enErrorWordsCard;
    @NonNull
    public final androidx.cardview.widget.CardView errorWordsCard;
    @NonNull
    public final androidx.cardview.widget.CardView surveyCard;
    /**
     * A nested binding, not a view. Changes to it reach the parent through onFieldChange.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final androidx.cardview.widget.CardView userDataCard;
    @NonNull
    public final android.widget.TextView userDataText;

    /**
     * Five arguments share the CardView type, so swapping two of them still compiles but binds the
     * wrong card. Each must follow its field's position in this list.
     */
    public FragmentCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView aboutCard
        , androidx.cardview.widget.CardView enErrorWordsCard
        , androidx.cardview.widget.CardView errorWordsCard
        , androidx.cardview.widget.CardView surveyCard
        , ToolbarBinding toolbar
        , androidx.cardview.widget.CardView userDataCard
        , android.widget.TextView userDataText
    ) {
        // The local field count sets how many observed fields the base binding tracks, so it must
        // match what the subclass handles in onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutCard = aboutCard;
        this.enErrorWordsCard = enErrorWordsCard;
        this.errorWordsCard = errorWordsCard;
        this.surveyCard = surveyCard;
        this.toolbar = toolbar;
        this.userDataCard = userDataCard;
        this.userDataText = userDataText;
    }

}
