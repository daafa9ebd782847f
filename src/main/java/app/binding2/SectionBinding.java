/*
 * Abstract data binding base for a section made of a button and a LinearLayout container. It
 * stores the two views a generated subclass passes in and has no inflate or bind method.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SectionBinding extends ViewDataBinding {
   public final Button sectionButton;
   public final LinearLayout sectionContainer;

   protected SectionBinding(Object bindingComponent, View root, int localFieldCount, Button sectionButton, LinearLayout sectionContainer) {
      super(bindingComponent, root, localFieldCount);
      this.sectionButton = sectionButton;
      this.sectionContainer = sectionContainer;
   }
}
