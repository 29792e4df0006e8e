/*
 * Binds a grid screen: four CardView tiles and a GridLayout under a ConstraintLayout root. inflate
 * builds the tree and calls bind. bind looks the five children up in order, from the first card to
 * the grid layout, and returns a binding only when all exist; otherwise it throws naming the first
 * id not found. Its ViewBinding and resource types come from the viewbinding and res packages.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import res.IdRes;
import res.LayoutRes;

/**
 * ViewBinding for grid view
 */
public final class GridBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The cards are held as CardView, so the layout's views with these ids must be CardView or a
     * subclass, or the casts in bind fail.
     */
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final CardView fourthCard;
    public final GridLayout gridLayout;

    private GridBinding(ConstraintLayout rootView,
            CardView firstCard,
            CardView secondCard,
            CardView thirdCard,
            CardView fourthCard,
            GridLayout gridLayout) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.gridLayout = gridLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching. The manual addView below runs only if attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutRes.grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cards are checked before the grid layout. If the third card and the grid are
            // both missing, id stops at IdRes.third_card and only that card is reported.
            id = IdRes.first_card;
            CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) break missingId;

            id = IdRes.second_card;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) break missingId;

            id = IdRes.third_card;
            CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) break missingId;

            id = IdRes.fourth_card;
            CardView fourthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (fourthCard == null) break missingId;

            id = IdRes.grid_layout;
            GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) break missingId;

            return new GridBinding((ConstraintLayout) rootView,
                    firstCard,
                    secondCard,
                    thirdCard,
                    fourthCard,
                    gridLayout);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
