/*
 * Abstract holder for an edit form's cancel and submit buttons, its text field and containers; it
 * exposes views only and has no variables or binding logic of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaButton;
import com.lanlenia.PizzaEditText;

public abstract class EditFormBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final LinearLayout formContainer;
    public final PizzaEditText editText;
    public final PizzaButton submitButton;
    public final FrameLayout frameLayout;

    protected EditFormBinding(final Object o, final View view,
                              final int i, final Button button,
                              final LinearLayout linearLayout, final PizzaEditText pizzaEditText,
                              final PizzaButton pizzaButton, final FrameLayout frameLayout) {
        // The third argument goes to ViewDataBinding as the number of observed local fields.
        super(o, view, i);
        this.cancelButton = button;
        this.formContainer = linearLayout;
        this.editText = pizzaEditText;
        this.submitButton = pizzaButton;
        this.frameLayout = frameLayout;
    }
}
