/*
 * Binds a SurveyForm to a FrameLayout root. It writes the form's rate question text into a
 * TextView and uses its free-text question text as the comment field's hint. The rating bar and
 * submit button are found by id only and receive no data here. Setting the form marks a dirty bit
 * and requests a rebind, and executeBindings clears the bits before applying both texts.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minor.pizzacompany.R;
import com.lanlenia.android.rating.entity.SurveyForm;

public class SurveyFormBinding extends RatingDialogBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Views found by id rather than by binding tag are listed here with their array slots, 3
		// and 4. Those slots follow the three tagged views in slots 0 to 2.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ratingBar, 3);
		sViewsWithIds.put(R.id.submitSurveyButton, 4);
	}
	// views
	private final TextView mboundView1;
	private final FrameLayout mboundView2;

	public SurveyFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: 0 is the root FrameLayout, 1 the question TextView, 2 the comment edit text,
		// 3 the rating bar and 4 the submit button.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private  SurveyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
					, (com.lanlenia.PizzaEditText) bindings[2]
					, (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
					, (android.widget.TextView) bindings[4]
		);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		// Holds slot 0, the root FrameLayout, while mboundView1 holds slot 1.
		this.mboundView2 = (FrameLayout) bindings[0];
		this.mboundView2.setTag(null);
		this.commentEditText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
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

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 8 is the only variable id accepted; any other id returns false and is ignored.
		if (8 == variableId) {
			setSurveyForm((SurveyForm) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	public void setSurveyForm(@Nullable SurveyForm surveyForm) {
		this.surveyForm = surveyForm;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.lanlenia.android.rating.entity.SurveyForm surveyForm = this.surveyForm;
		java.lang.String surveyFormFreeTextDescription = null;
		java.lang.String surveyFormRateDescription = null;

		if ((dirtyFlags & 0x3L) != 0) {
				// A null form leaves both strings null, and they are still applied below. Clearing
				// the form therefore blanks the question text and removes the hint.
				if (surveyForm != null) {
					surveyFormRateDescription = surveyForm.findRateQuestionText();
					surveyFormFreeTextDescription = surveyForm.findFreeTextQuestionText();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView1, surveyFormRateDescription);
			this.commentEditText.setHint(surveyFormFreeTextDescription);
		}
	}
	/* dirty flags
		0x1L: surveyForm changed
		0x2L: rebind everything
	*/
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
