/*
 * Binds a menu category cell: a ConstraintLayout root holding a RoundedImageView and a TextView,
 * both passed to the superclass. It declares no variables and no observed fields, so each binding
 * pass only resets the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.RoundedImageView;

public class CategoryItemBinding extends MenuCategoryViewHolderBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;

   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 sets all bits until the constructor's invalidateAll sets 1. executeBindings sets it to 0,
    * and hasPendingBindings reports whether it is non-zero.
    */
   private long mDirtyFlags = -1L;
   private final ConstraintLayout rootLayout;

   static {
      sViewsWithIds.put(com.minor.pizzacompany.R.id.categoryImageView, 1);
      sViewsWithIds.put(com.minor.pizzacompany.R.id.categoryTextView, 2);
   }

   public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
      // The three-slot array holds the root at 0, the image at 1 and the text at 2, matching the
      // id table above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RoundedImageView)bindings[1], (TextView)bindings[2]);
      this.rootLayout = (ConstraintLayout)bindings[0];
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
