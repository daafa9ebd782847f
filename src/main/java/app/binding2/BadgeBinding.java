/*
 * Binds a badge layout whose FrameLayout root holds one id-tagged TextView, which is handed to the
 * superclass. The layout has no variables and no observed fields, so a binding pass only clears
 * the dirty flag. The public constructor maps the views into a two-slot array, and the private one
 * reads that array, clears the root's tag, registers the binding on the root and marks it dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BadgeBinding extends CircleRedBadgeBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;

   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 sets every bit until the constructor's invalidateAll narrows it to 1. hasPendingBindings
    * reports true until executeBindings sets it to 0.
    */
   private long mDirtyFlags = -1L;
   private final FrameLayout badgeRoot;

   static {
      // The count view goes to slot 1 of the mapped array, and slot 0 holds the root layout.
      sViewsWithIds.put(com.minor.pizzacompany.R.id.tvBadgeCount, 1);
   }

   public BadgeBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private BadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1]);
      this.badgeRoot = (FrameLayout)bindings[0];
      this.badgeRoot.setTag((Object)null);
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
