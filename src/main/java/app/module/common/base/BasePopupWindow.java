/*
 * Builds a popup around a view binding that BindingInflater inflates for this instance. The
 * constructor keeps the activity only through a weak reference and sets focus but no content. init
 * then attaches the binding root, makes the popup full width and as tall as its content, and gives
 * it an opaque white background.
 */
package app.module.common.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import com.bellerio.common.base.BindingInflater;

import java.lang.ref.WeakReference;

/**
 * A full-width popup showing the binding VB; subclasses call init once their fields are set.
 */
public class BasePopupWindow<VB extends ViewBinding> extends PopupWindow {

    protected final VB binding;
    private final WeakReference<Context> contextRef;

    public BasePopupWindow(Activity activity, boolean focusable) {
        super(activity);
        contextRef = new WeakReference<>(activity);
        binding = BindingInflater.inflate(this, LayoutInflater.from(activity), null);
        setFocusable(focusable);
    }

    public void init() {
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    /**
     * get() on this reference returns null once the activity has been collected.
     */
    public WeakReference<Context> getContextRef() {
        return contextRef;
    }
}
