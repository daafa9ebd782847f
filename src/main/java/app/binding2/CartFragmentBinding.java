/*
 * Binds the cart screen. It uses four included layouts, three optional sections bound straight
 * from their views, two view stubs for recommended products, and a CartViewModel that is passed
 * down to the delivery include. A dirty mask records what changed, and setters and change
 * callbacks set bits and request a rebind. executeBindings takes and clears that mask, then pushes
 * the view model, attaches the checkout click listener and runs every included binding. The
 * includes share this binding's lifecycle owner and are consulted by hasPendingBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlenia.android.cart.CartViewModel;

import callback.BindingClickListener;

public class CartFragmentBinding extends CartBaseBinding implements BindingClickListener.ClickHandler {
   private static final ViewDataBinding.IncludedLayouts sIncludes;

   private static final SparseIntArray sViewsWithIds;

   /**
    * Built once in the constructor and attached to the checkout button only on a pass that follows
    * invalidateAll.
    */
   private final View.OnClickListener clickListener;

   /**
    * The bits are 1 for the empty-cart include, 2 for checkout, 4 for redeem code, 8 for delivery,
    * 16 for the view model and 32 for a full invalidation. -1 keeps all of them set until the
    * constructor's invalidateAll replaces it with 32.
    */
   private long mDirtyFlags = -1L;

   private final RelativeLayout rootLayout;

   private final LinearLayout contentLayout;

   // Included layouts and the binding indexes of the views that carry an id.
   static {
      // 27 is the size of the bindings array. Each setIncludes call gives the slot of the parent
      // view, the include's layout name, the slot its binding lands in and its layout id. For
      // example, the root at slot 0 holds the empty-cart layout, whose binding goes to slot 8.
      sIncludes = new ViewDataBinding.IncludedLayouts(27);
      sIncludes.setIncludes(0, new String[]{"layout_empty_cart"}, new int[]{8}, new int[]{com.minor.pizzacompany.R.layout.layout_empty_cart});
      sIncludes.setIncludes(1, new String[]{"cart_delivery_layout"}, new int[]{9}, new int[]{com.minor.pizzacompany.R.layout.cart_delivery_layout});
      sIncludes.setIncludes(2, new String[]{"layout_cart_checkout"}, new int[]{11}, new int[]{com.minor.pizzacompany.R.layout.layout_cart_checkout});
      sIncludes.setIncludes(3, new String[]{"section_cart_redeem_code"}, new int[]{10}, new int[]{com.minor.pizzacompany.R.layout.section_cart_redeem_code});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(com.minor.pizzacompany.R.id.cartDiscountsLayout, 5);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.cartPromoCodeConditionInvalidLayout, 6);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.lCartMyCoupons, 7);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.cartLayout, 12);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.vsRecommendedProductsTop, 13);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.vRecommendedProductsTopDivider, 14);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.cartItemRecyclerView, 15);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.vRecommendedProductsBottomDivider, 16);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.vsRecommendedProductsBottom, 17);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.freeItemRecyclerView, 18);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.freeItemSeparator, 19);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.tvCartCouponCodeSectionTitle, 20);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.tvCartCouponCodeDescription, 21);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.cartCheckoutSeparator, 22);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.cutleryRecyclerView, 23);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.buttonLayout, 24);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.addMoreButton, 25);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.progressbar, 26);
   }

   public CartFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
   }

   private CartFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 5, 6 and 7 are plain views, and each is wrapped with its type's static bind only
      // when found, so the field stays null otherwise. Slots 8 to 11 already arrive as binding
      // objects through the include table.
      super(bindingComponent, root, 4, (Button)bindings[25], (FrameLayout)bindings[24], (DetailsLayoutBinding)bindings[11], (View)bindings[22], (CartSummaryBinding)bindings[9], bindings[5] != null?CartDiscountsSectionBinding.bind((View)bindings[5]):null, (LinearLayout)bindings[2], (RecyclerView)bindings[15], (NestedScrollView)bindings[12], bindings[6] != null?PromoConditionBinding.bind((View)bindings[6]):null, (Button)bindings[4], (RecyclerView)bindings[23], (ActionButtonBinding)bindings[8], (RecyclerView)bindings[18], (View)bindings[19], bindings[7] != null?MainMenuMyCouponsBinding.bind((View)bindings[7]):null, (ProgressBar)bindings[26], (LinearLayout)bindings[3], (EditFormBinding)bindings[10], (TextView)bindings[21], (TextView)bindings[20], (View)bindings[16], (View)bindings[14], new ViewStubProxy((ViewStub)bindings[17]), new ViewStubProxy((ViewStub)bindings[13]));
      // Registering each include as contained routes its rebind requests through this binding.
      this.setContainedBinding(this.redeemCodeLayout);
      this.setContainedBinding(this.cartDeliveryLayout);
      this.cartCouponsLayout.setTag((Object)null);
      this.checkoutButton.setTag((Object)null);
      this.setContainedBinding(this.emptyCartLayout);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.contentLayout = (LinearLayout)bindings[1];
      this.contentLayout.setTag((Object)null);
      this.cartFooterLayout.setTag((Object)null);
      this.setContainedBinding(this.cartCheckoutLayout);
      // The stubs get this binding as their parent; a stub has a binding to run only after it is
      // inflated.
      this.recommendedProductsBottomStub.setContainingBinding(this);
      this.recommendedProductsTopStub.setContainingBinding(this);
      this.setRootTag(root);
      // The listener wraps this handler with source id 1, and onClick ignores both the id and the
      // view.
      this.clickListener = new BindingClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Each onChange method acts only on field id 0: it sets that include's bit and returns true,
    * which lets the library request a rebind. Any other id returns false and changes nothing. Here
    * the checkout include sets bit 2.
    */
   private boolean onChangeCartCheckoutLayout(DetailsLayoutBinding binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeCartDeliveryLayout(CartSummaryBinding binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeEmptyCartLayout(ActionButtonBinding binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeRedeemCodeSection(EditFormBinding binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Sets only bit 32, which executeBindings treats as a full redo. The four includes are
         // then invalidated so their own next passes also redo all their work.
         this.mDirtyFlags = 32L;
      }

      this.emptyCartLayout.invalidateAll();
      this.cartDeliveryLayout.invalidateAll();
      this.cartCheckoutLayout.invalidateAll();
      this.redeemCodeLayout.invalidateAll();
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the view model; any other id returns false to report that the variable is not
        // declared here.
        if (9 == variableId) {
            setViewModel((CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids follow the observation slots: 0 is empty cart, 1 is checkout, 2 is redeem
      // code and 3 is delivery. Unknown ids report no change.
      switch(localFieldId) {
      case 0:
         return this.onChangeEmptyCartLayout((ActionButtonBinding)object, fieldId);
      case 1:
         return this.onChangeCartCheckoutLayout((DetailsLayoutBinding)object, fieldId);
      case 2:
         return this.onChangeRedeemCodeSection((EditFormBinding)object, fieldId);
      case 3:
         return this.onChangeCartDeliveryLayout((CartSummaryBinding)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.emptyCartLayout.setLifecycleOwner(lifecycleOwner);
      this.cartDeliveryLayout.setLifecycleOwner(lifecycleOwner);
      this.cartCheckoutLayout.setLifecycleOwner(lifecycleOwner);
      this.redeemCodeLayout.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public void setViewModel(CartViewModel viewModel) {
      // Bit 16 makes the next pass push the model into the delivery include. notifyPropertyChanged
      // uses the same id 9 that setVariable accepts.
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // The model is read once into a local, so the null check and the updateUser call act on the
      // same instance even if setViewModel runs in between.
      CartViewModel viewModel = this.mViewModel;
      boolean hasViewModel;
      if(viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      if(hasViewModel) {
         viewModel.updateUser();
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The mask is read and cleared under the lock, so a change arriving during this pass sets
      // fresh bits and is handled by a later pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CartViewModel viewModel = this.mViewModel;
      // 48 is 16 | 32, so the model is pushed after setViewModel or after a full invalidation.
      // After setViewModel alone the mask is 16, and 48 & 16 is 16, so this runs; the 32 test
      // below fails, so the listener is not set again.
      if((48L & dirtyFlags) != 0L) {
         this.cartDeliveryLayout.setViewModel(viewModel);
      }

      if((dirtyFlags & 32L) != 0L) {
         this.checkoutButton.setOnClickListener(this.clickListener);
      }

      // The includes run on every pass whatever bits were set, so bits 1 to 8 serve only to
      // trigger a pass and to make hasPendingBindings true.
      executeBindingsOn(this.emptyCartLayout);
      executeBindingsOn(this.cartDeliveryLayout);
      executeBindingsOn(this.cartCheckoutLayout);
      executeBindingsOn(this.redeemCodeLayout);
      // getBinding is null until the stub has been inflated, and then this pass is skipped.
      if(this.recommendedProductsBottomStub.getBinding() != null) {
         executeBindingsOn(this.recommendedProductsBottomStub.getBinding());
      }

      if(this.recommendedProductsTopStub.getBinding() != null) {
         executeBindingsOn(this.recommendedProductsTopStub.getBinding());
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Checks its own bits first and then each include in turn, stopping at the first pending
      // one. The stubs' bindings are not consulted.
      return this.emptyCartLayout.hasPendingBindings()?true:(this.cartDeliveryLayout.hasPendingBindings()?true:(this.cartCheckoutLayout.hasPendingBindings()?true:this.redeemCodeLayout.hasPendingBindings()));
   }
}
