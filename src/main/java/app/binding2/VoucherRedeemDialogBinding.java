/*
 * Declares the binding type for the voucher redeem dialog layout, exposing a title, a code, a
 * redeem label and a voucher image as final fields set once in the constructor. Instances come
 * from inflate, which delegates to the data binding library.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public abstract class VoucherRedeemDialogBinding extends androidx.databinding.ViewDataBinding {


    // views
    public final android.widget.TextView voucherTitle;
    public final android.widget.TextView voucherCode;
    public final android.widget.TextView redeemLabel;
    public final PizzaImageView voucherImage;

    protected VoucherRedeemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView voucherTitle
        , android.widget.TextView voucherCode
        , android.widget.TextView redeemLabel
        , PizzaImageView voucherImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.voucherTitle = voucherTitle;
        this.voucherCode = voucherCode;
        this.redeemLabel = redeemLabel;
        this.voucherImage = voucherImage;
    }


    /**
     * Supplies the library's default binding component and delegates to the four-argument
     * overload.
     */
    public static VoucherRedeemDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VoucherRedeemDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast to this abstract type holds only when the binding generated for
        // dialog_fragment_voucher_redeem extends it.
        return (VoucherRedeemDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_voucher_redeem, root, attachToRoot, bindingComponent);
    }

}
