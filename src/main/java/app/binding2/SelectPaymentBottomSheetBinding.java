/*
 * Abstract data-binding holder for the fragment_select_payment_bottom_sheet layout. It holds a pay
 * button and the payment rows' containers, icons and labels, all set once by the constructor, plus
 * a SelectPaymentBottomSheetViewModel that subclasses receive through setViewModel. The static
 * inflate pair builds the concrete binding for that layout; the three-argument form supplies
 * DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.selectpayment.SelectPaymentBottomSheetViewModel;

/**
 * There are three payment rows, each with a container and an icon. The names don't follow the rows
 * (see PaymentMethodBottomSheetBinding): the card fields hold the cash row, the wallet fields the
 * credit card row, the cash fields the e-wallet row, which has no label field.
 */
public abstract class SelectPaymentBottomSheetBinding extends ViewDataBinding {
    public final Button payButton;
    public final RelativeLayout cardContainer;
    public final PizzaImageView cardIcon;
    public final TextView cardLabel;
    public final RelativeLayout walletContainer;
    public final PizzaImageView walletIcon;
    public final TextView walletLabel;
    public final RelativeLayout cashContainer;
    public final PizzaImageView cashIcon;
    /**
     * Null until a subclass stores it in setViewModel; the abstract class never reads it.
     */
    protected SelectPaymentBottomSheetViewModel viewModel;
    /**
     * Parameters follow the field declaration order exactly, so subclasses pass views in the same
     * sequence as the fields.
     */
    protected SelectPaymentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button payButton, RelativeLayout cardContainer, PizzaImageView cardIcon, TextView cardLabel,
            RelativeLayout walletContainer, PizzaImageView walletIcon, TextView walletLabel,
            RelativeLayout cashContainer, PizzaImageView cashIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.cardContainer = cardContainer;
        this.cardIcon = cardIcon;
        this.cardLabel = cardLabel;
        this.walletContainer = walletContainer;
        this.walletIcon = walletIcon;
        this.walletLabel = walletLabel;
        this.cashContainer = cashContainer;
        this.cashIcon = cashIcon;
    }
    public abstract void setViewModel(SelectPaymentBottomSheetViewModel viewModel);
    public static SelectPaymentBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectPaymentBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Forwards the supplied component unchanged. The cast relies on inflateInternal returning
        // the binding mapped to this layout id.
        return (SelectPaymentBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_payment_bottom_sheet, root, attachToRoot, component);
    }
}
