package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;

/**
 * Simple help screen; tapping the close icon finishes it.
 */
public class CallMeActivity extends BasicActivity {

    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_me);
        // Must follow setContentView so the bound views exist in the hierarchy.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }
}
