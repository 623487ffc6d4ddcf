/*
 * Takes a WebView through its constructor and binds no variables: setVariable reports every
 * variable as handled without storing it, onFieldChange handles none, and executeBindings only
 * clears mDirtyFlags. invalidateAll sets bit 1 and requests a rebind, after which
 * hasPendingBindings reports true until that pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import com.draratix.mobile.R;

public final class WebViewBinding2
  extends WebViewBindingBase
{
  public static final SparseIntArray sViewIds = new SparseIntArray();
  public long mDirtyFlags;
  
  static
  {
    sViewIds.put(R.id.toolbarlayout, 1);
    sViewIds.put(R.id.toolbar, 2);
    sViewIds.put(R.id.web_view, 3);
  }
  
  public WebViewBinding2(DataBindingComponent bindingComponent, View root, WebView webView)
  {
    // The constructor does not call invalidateAll, so mDirtyFlags starts at 0 and
    // hasPendingBindings is false until something invalidates.
    super(bindingComponent, root, webView);
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId)
  {
    return false;
  }
}
