package com.app.blrjk21.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.app.blrjk21.utils.ViewBindingUtils;

/**
 * Inflates the binding named by the subclass's type argument, shows its root and hands over to
 * initActivity.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected Context context;

    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initActivity, so subclasses can use context there.
        context = this;
        // getClass() is the runtime subclass, so the binding class comes from its own type
        // argument.
        binding = ViewBindingUtils.create(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView, so the binding's views are already in the content view when
        // the subclass wires them.
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);
}
