/*
 * Text watcher for ShengPayFragment's amount field, holding that fragment as owner; none of its
 * three callbacks acts on an edit.
 */
package com.valnonor.sdk.ui;

import android.text.Editable;
import android.text.TextWatcher;

// 金额输入框的文字监听
class AmountTextWatcher implements TextWatcher {
	final ShengPayFragment owner;

	AmountTextWatcher(final ShengPayFragment owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
