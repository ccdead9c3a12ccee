package app.module.common.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.bellerio.common.base.BindingInflater;

/**
 * A dialog showing the binding VB.
 */
public class BaseDialog<VB extends ViewBinding> extends Dialog {

    protected final VB binding;

    public BaseDialog(Context context) {
        super(context);
        binding = BindingInflater.inflate(this, LayoutInflater.from(context), null);
        setContentView(binding.getRoot());
    }

    /** cancelable: the back key closes it; outside: a tap outside closes it too. */
    public void setCancelable(boolean cancelable, boolean outside) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(outside);
    }
}
