/*
 * Serves as the base activity that builds its view from a ViewBinding created by a supplied
 * inflate function. onCreate inflates the binding, makes its root the content view, and registers
 * a receiver that finishes the activity on the app's close broadcast. onDestroy undoes both steps,
 * so the binding is only usable from onCreate until onDestroy.
 */
package com.tb.mobiclean.ui.features;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public abstract class ViewBindingActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Called exactly once per onCreate to produce the binding.
     */
    private final Function1<? super LayoutInflater, ? extends T> inflater;
    /**
     * Null before onCreate and after onDestroy; read it through getBinding.
     */
    private T binding;
    // Finishes this activity when the app broadcasts its close action.
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ViewBindingActivity.this.finish();
        }
    };

    /**
     * The layout id goes to AppCompatActivity, but onCreate replaces the content with the
     * binding's root.
     */
    public ViewBindingActivity(int contentLayoutId, Function1<? super LayoutInflater, ? extends T> inflater) {
        super(contentLayoutId);
        Intrinsics.checkNotNullParameter(inflater, "inflate");
        this.inflater = inflater;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Subclasses must call super.onCreate before touching getBinding, because the binding is
        // created here.
        this.binding = this.inflater.invoke(layoutInflater);
        setContentView(getBinding().getRoot());
        registerReceiver(this.closeReceiver, new IntentFilter("com.tb.mobiclean.tools.INTENT_CLOSE_ACTIVITY"));
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate; clearing the binding makes any
        // later getBinding call throw.
        unregisterReceiver(this.closeReceiver);
        this.binding = null;
        super.onDestroy();
    }

    /**
     * Throws IllegalArgumentException when called outside the onCreate to onDestroy window.
     */
    protected final T getBinding() {
        T binding = this.binding;
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return binding;
    }
}
