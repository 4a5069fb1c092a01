/*
 * Abstract base for click-handling dialogs that keeps their root view and layout inflater.
 */
package com.quavelor.valnonor.view;

import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseClickDialog implements View.OnClickListener {
    protected View rootView;//起始视图
    protected LayoutInflater inflater;//视图生成器
}
