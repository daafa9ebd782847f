/*
 * Binds a business-details form under a RelativeLayout root: five text input layouts, each with
 * its edit text, plus a progress bar and an update button, all passed to the superclass. No
 * variables, listeners or observed fields are wired here, so rebinding only resets the dirty flag.
 * Construction maps the views into a 13-slot array and hands them over. It then clears the root
 * tag, registers the binding on the root and marks it dirty, which schedules one empty pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public class BusinessInfoBinding extends FragmentUpdateTaxInvoiceBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;

   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags = -1L;
   private final RelativeLayout rootLayout;

   static {
      // Each id maps to its slot in the bindings array. An input layout takes an odd slot and its
      // edit text the next even one, for example tax id at 1 and 2 and postal code at 9 and 10.
      sViewsWithIds.put(com.minor.pizzacompany.R.id.taxIdTextInputLayout, 1);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.taxIdEditText, 2);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.businessNameTextInputLayout, 3);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.businessNameEditText, 4);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.branchTextInputLayout, 5);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.branchEditText, 6);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.businessAddressInputLayout, 7);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.businessAddressEditText, 8);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.postalCodeInputLayout, 9);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.postalCodeEditText, 10);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.progressbar, 11);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.updateButton, 12);
   }

   public BusinessInfoBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   private BusinessInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass takes the views in its own parameter order, not in slot order. The branch
      // pair (6, 5) comes first and the tax id pair (2, 1) comes near the end, so reordering these
      // casts would put views in the wrong fields.
      super(bindingComponent, root, 0, (PizzaTextInputEditText)bindings[6], (TextInputLayout)bindings[5], (PizzaTextInputEditText)bindings[8], (TextInputLayout)bindings[7], (PizzaTextInputEditText)bindings[4], (TextInputLayout)bindings[3], (PizzaTextInputEditText)bindings[10], (TextInputLayout)bindings[9], (ProgressBar)bindings[11], (PizzaTextInputEditText)bindings[2], (TextInputLayout)bindings[1], (Button)bindings[12]);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }
}
