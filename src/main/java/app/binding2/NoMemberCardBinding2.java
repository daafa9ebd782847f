/*
 * Binds the no-member-card screen, which has no variables or expressions, so its work is confined
 * to wiring views at construction. The private constructor takes the mapped views and passes six
 * of them to NoMemberCardLayoutBinding. It keeps a LinearLayout and up to three instruction
 * sub-bindings privately, then schedules one rebind that only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class NoMemberCardBinding2 extends NoMemberCardLayoutBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * Every bit is set at the start, so hasPendingBindings() reports dirty until m() first runs.
   */
  private long mDirtyFlags = -1L;

  static {
    INCLUDES = null;
    // Slots 5 to 9 come from these ids. Slot 0 is the root ScrollView, and the constructor reads
    // slots 1 to 4 even though they have no entry here.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.flNoMemberCard, 5);
    VIEWS_WITH_IDS.put(R.id.ivNoMemberCard, 6);
    VIEWS_WITH_IDS.put(R.id.tvAddMemberCard, 7);
    VIEWS_WITH_IDS.put(R.id.tvNoMemberCardReadMore, 8);
    VIEWS_WITH_IDS.put(R.id.callCenterButton, 9);
  }

  public NoMemberCardBinding2( DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets the flag to a single set bit. executeBindings clears it without touching any
        // view.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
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

  private NoMemberCardBinding2( DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (com.lanlenia.RoundedImageView) bindings[6]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Slot 1 is kept privately here rather than passed to the superclass, and its tag is cleared
    // like the root's.
    this.linearLayout = (android.widget.LinearLayout) bindings[1];
    this.linearLayout.setTag(null);
    // the instruction layouts are plain view bindings and may be absent
    this.buyMemberCardInstruction = bindings[2] != null ? BuyMemberCardInstructionBinding.bind((android.view.View) bindings[2]) : null;
    this.registerMemberCardInstruction = bindings[3] != null ? RegisterMemberCardInstructionBinding.bind((android.view.View) bindings[3]) : null;
    this.memberCardBenefitInstruction = bindings[4] != null ? MemberCardBenefitInstructionBinding.bind((android.view.View) bindings[4]) : null;
    // Clears the layout tag on the root, and setRootTag then attaches this binding to the root
    // view.
    this.scrollView.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  private final android.widget.LinearLayout linearLayout;
  private final BuyMemberCardInstructionBinding buyMemberCardInstruction;
  private final RegisterMemberCardInstructionBinding registerMemberCardInstruction;
  private final MemberCardBenefitInstructionBinding memberCardBenefitInstruction;
}
