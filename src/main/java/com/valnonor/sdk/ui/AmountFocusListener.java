/*
 * Focus-change listener that ShengPayFragment attaches to its price view, holding a back-reference
 * to that fragment.
 */
package com.valnonor.sdk.ui;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class AmountFocusListener implements OnFocusChangeListener {
	final ShengPayFragment owner;

	AmountFocusListener(final ShengPayFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

}
