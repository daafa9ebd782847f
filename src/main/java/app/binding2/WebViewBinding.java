/*
 * Declares a progress bar and a web view for the fragment_webview data-binding layout and inflates
 * it through ViewDataBinding.inflateInternal. The three-argument inflate only supplies the default
 * binding component, and there are no variables.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class WebViewBinding extends ViewDataBinding {
	@NonNull
    public final ProgressBar progressBar;
	@NonNull
    public final WebView webView;
	protected WebViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ProgressBar progressBar
        , @NonNull WebView webView
        ) {
        // ViewDataBinding receives the component, root and observed-field count unchanged.
        super( _bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
	@NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	@Deprecated
	@NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so the library decides whether the inflated view joins
        // root.
        return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
    }
}
