/*
 * Inflates a ViewBinding by reflection, calling the binding class's static inflate(LayoutInflater,
 * ViewGroup, boolean). The create overloads find the binding class in the generic type arguments
 * of the given class's superclass through getBindingClass, with no parent and no attachment by
 * default; createCls takes the binding class directly. Any reflection failure is logged and then
 * surfaces as a NullPointerException from requireNonNull instead of a null result.
 */
package com.app.blrjk21.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class ViewBindingUtils {
    public static <Binding extends ViewBinding> Binding create(Class<?> clazz, LayoutInflater inflater) {
        return create(clazz, inflater, null);
    }

    @NonNull
    public static <Binding extends ViewBinding> Binding createCls(Class<?> aClass, LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        ViewBinding binding = null;
        try {
            if (aClass != null) {
                Method method = aClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // VB 在 java 下，因为是静态方法，所以传入的反射方法第一个参数可为空
                binding = (ViewBinding) method.invoke(null, layoutInflater, viewGroup, b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (Binding) Objects.requireNonNull(binding);
    }

    public static Class<?> getBindingClass(Class<?> clazz) {
        // 通过 getGenericSuperclass 获取父类上的泛型参数
        ParameterizedType type = (ParameterizedType) clazz.getGenericSuperclass();
        Objects.requireNonNull(type);
        Class<?> bindingClass = null;
        // If several type arguments are ViewBinding classes, the last one wins; if none are, null
        // is returned, and create then fails in requireNonNull.
        for (Type t : type.getActualTypeArguments()) {
            if (t instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) t)) {
                bindingClass = (Class<?>) t;
            }
        }
        return bindingClass;
    }

    public static <Binding extends ViewBinding> Binding create(Class<?> clazz, LayoutInflater inflater, ViewGroup viewGroup) {
        return create(clazz, inflater, viewGroup, false);
    }

    @NonNull
    public static <Binding extends ViewBinding> Binding create(Class<?> clazz, LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        Class<?> bindingClass = getBindingClass(clazz);
        ViewBinding binding = null;

        try {
            if (bindingClass != null) {
                Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // VB 在 java 下，因为是静态方法，所以传入的反射方法第一个参数可为空
                binding = (ViewBinding) method.invoke(null, inflater, viewGroup,
                        attachToParent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (Binding) Objects.requireNonNull(binding);
    }


}
