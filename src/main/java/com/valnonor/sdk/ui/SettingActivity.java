/*
 * Shows game settings as switches, along with account actions. initView takes the GamenSettiing
 * from BasicApp, sets each switch from it and only then attaches the shared listener. Each toggle
 * writes one flag into that object and saves the whole object through UserService. Clicks close
 * the screen, open the address list or the about page, or log out by saving null user info and
 * opening the login screen.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.GamenSettiing;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.net.user.UserService;

public class SettingActivity extends BasicActivity {


    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.bg_music)
    Switch bgMusic;
    @BindView(R.id.music)
    Switch music;
    @BindView(R.id.vibrate)
    Switch vibrate;
    @BindView(R.id.push)
    Switch push;
    @BindView(R.id.camera)
    Switch camera;
    @BindView(R.id.photo)
    Switch photo;
    @BindView(R.id.mick)
    Switch mick;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.exit_user)
    LinearLayout exitUser;

    /**
     * Assigned in initView; the listener writes into this same object, so it must be set before
     * any switch can change.
     */
    GamenSettiing gamenSettiing;
    /**
     * One listener serves all seven switches and picks the flag by view id; an id outside these
     * cases still triggers a save with nothing changed.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            switch (compoundButton.getId()) {
                case R.id.bg_music:
                    gamenSettiing.setBackgroundMusic(isChecked);
                    break;
                case R.id.music:
                    gamenSettiing.setAudioEngineer(isChecked);
                    break;
                case R.id.vibrate:
                    gamenSettiing.setVibrate(isChecked);
                    break;
                case R.id.push:
                    gamenSettiing.setPush(isChecked);
                    break;
                case R.id.camera:
                    gamenSettiing.setCameraPermission(isChecked);
                    break;
                case R.id.photo:
                    gamenSettiing.setPhotoPermissiog(isChecked);
                    break;
                case R.id.mick:
                    gamenSettiing.setMicPserission(isChecked);
                    break;
            }
            // The whole settings object is saved after every single toggle.
            UserService.saveSetting(gamenSettiing);
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initView, which reads and writes the bound switches.
        ButterKnife.bind(this);
        initView();

    }

    @OnClick({R.id.tv_close, R.id.ll_address, R.id.ll_about_us, R.id.exit_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.ll_address:
                ActivityIntent.startAddressListActivity(SettingActivity.this);
                break;
            case R.id.ll_about_us:
                ActivityIntent.startAboutUsActivity(this);
                break;
            case R.id.exit_user:
                // Saving null as the user info is how logging out clears the stored account before
                // the login screen opens.
                UserService.saveWxUserInfo(this, null);
                ActivityIntent.startLoginActivity(this);
                break;
        }
    }

    private void initView() {
        gamenSettiing = BasicApp.getGameSetting();
        // Each switch gets its stored state before its listener is attached, so restoring the
        // initial values triggers no saves.
        bgMusic.setChecked(gamenSettiing.isBackgroundMusic());
        bgMusic.setOnCheckedChangeListener(onCheckedChangeListener);
        music.setChecked(gamenSettiing.isAudioEngineer());
        music.setOnCheckedChangeListener(onCheckedChangeListener);
        vibrate.setChecked(gamenSettiing.isVibrate());
        vibrate.setOnCheckedChangeListener(onCheckedChangeListener);
        push.setChecked(gamenSettiing.isPush());
        push.setOnCheckedChangeListener(onCheckedChangeListener);
        camera.setChecked(gamenSettiing.isCameraPermission());
        camera.setOnCheckedChangeListener(onCheckedChangeListener);
        photo.setChecked(gamenSettiing.isPhotoPermissiog());
        photo.setOnCheckedChangeListener(onCheckedChangeListener);
        mick.setChecked(gamenSettiing.isMicPserission());
        mick.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
