/*
 * Walks owner's class and its ancestors, reading each generic superclass's type arguments to find
 * the binding class. It then calls that class's static inflate(LayoutInflater, ViewGroup, boolean)
 * with attach false. For ConsumerOrderFragment, BaseFragment<FragmentConsumerOrderBinding> matches
 * at the first step.
 */
package com.bellerio.common.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding that a page, adapter, dialog or popup names as its type argument.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflate(Object owner, LayoutInflater inflater, ViewGroup parent) {
        for (Class<?> cls = owner.getClass(); cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables such as an unbound VB are not a Class, so they are skipped and
                // the walk goes on up.
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (VB) ((Class<?>) argument)
                                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        // An exception thrown inside inflate, such as bind's missing-view
                        // NullPointerException, arrives as InvocationTargetException and is
                        // wrapped here too.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("No view binding type on " + owner.getClass());
    }
}
