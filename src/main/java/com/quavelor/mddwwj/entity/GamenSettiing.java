/*
 * Serializable set of game preference flags: background music, sound effects, vibration, push, and
 * camera, photo and microphone permissions. Every flag starts true, so a newly constructed
 * instance has everything turned on until a setter clears it. The class only stores these values
 * and enforces none of them.
 */
package com.quavelor.mddwwj.entity;

import java.io.Serializable;

/**
 * 游戏设置
 */
public class GamenSettiing implements Serializable {
    boolean backgroundMusic = true;//背景音乐
    boolean audioEngineer = true;//音效
    boolean vibrate = true;//震动
    boolean push = true;//推送
    boolean cameraPermission = true;//相机权限
    boolean photoPermissiog = true;//照片权限
    boolean micPserission = true;//麦克风权限

    public boolean isBackgroundMusic() {
        return backgroundMusic;
    }

    public void setBackgroundMusic(boolean backgroundMusic) {
        this.backgroundMusic = backgroundMusic;
    }

    public boolean isAudioEngineer() {
        return audioEngineer;
    }

    public void setAudioEngineer(boolean audioEngineer) {
        this.audioEngineer = audioEngineer;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public boolean isCameraPermission() {
        return cameraPermission;
    }

    public void setCameraPermission(boolean cameraPermission) {
        this.cameraPermission = cameraPermission;
    }

    /**
     * Accessor names keep the field spelling, so any bean-style or reflective lookup must use
     * isPhotoPermissiog and setPhotoPermissiog exactly, and likewise isMicPserission and
     * setMicPserission.
     */
    public boolean isPhotoPermissiog() {
        return photoPermissiog;
    }

    public void setPhotoPermissiog(boolean photoPermissiog) {
        this.photoPermissiog = photoPermissiog;
    }

    public boolean isMicPserission() {
        return micPserission;
    }

    public void setMicPserission(boolean micPserission) {
        this.micPserission = micPserission;
    }
}
