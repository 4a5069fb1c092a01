/*
 * Plays looping background music and short sound effects from app assets, each enabled by the
 * user's game settings. One shared instance holds one MediaPlayer and one SoundPool. Every
 * getInstence call reruns both setup methods, which build a player only when its setting is on and
 * none exists. So a setting switched on, or a destroy(), is picked up by the next getInstence
 * call. Callers start and stop the music, play effects by the sample IDs from the getters, and
 * release everything with destroy().
 */
package com.quavelor.mddwwj.loader;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.quavelor.mddwwj.entity.GamenSettiing;
import com.quavelor.mddwwj.net.user.UserService;

import java.io.IOException;

public class MusicLoader {
    public static final String TAG = "MusicLoader";
    MediaPlayer mediaPlayer;
    private static MusicLoader musicLoader;

    Context context;
    AssetManager assetManager;

    /**
     * Only the AssetManager of the first context passed is kept; later contexts are ignored.
     */
    private MusicLoader(Context context) {
        this.assetManager = context.getAssets();
    }

    public static MusicLoader getInstence(Context context) {
        if (musicLoader == null) {
            musicLoader = new MusicLoader(context);
        }

        musicLoader.initMusic();
        musicLoader.initAudioEngineer();
        return musicLoader;
    }

    private void initMusic() {
        GamenSettiing setting = UserService.getSetting();
        // The player gets its data source here but is not prepared; startBGMusic prepares it
        // before each start.
        if (setting.isBackgroundMusic() && mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor bgmusic = assetManager.openFd("bgmusic.mp3");
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mediaPlayer.setDataSource(bgmusic.getFileDescriptor(), bgmusic.getStartOffset(), bgmusic.getLength());
                // Restarting on completion makes the track loop without end.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.setAudioAttributes(audioAttributes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    SoundPool soundPool;
    /**
     * Sample IDs stay -1 until a load call returns one, and playAudioEngineer treats -1 as nothing
     * to play.
     */
    int buttonMusic = -1;
    int countDownMusic = -1;
    int filedMusic = -1;
    int successMusic = -1;

    private void initAudioEngineer() {
        GamenSettiing setting = UserService.getSetting();
        if (setting.isAudioEngineer() && soundPool == null) {
            soundPool = new SoundPool.Builder().build();

            try {
                // SoundPool loads these asynchronously, so a sound played right after setup may
                // not be ready. If one asset fails to open, the IOException skips the loads after
                // it and their IDs stay -1.
                buttonMusic = soundPool.load(assetManager.openFd("button_music.mp3"), 1);
                countDownMusic = soundPool.load(assetManager.openFd("count_down_music.mp3"), 1);
                filedMusic = soundPool.load(assetManager.openFd("filed_music.mp3"), 1);
                successMusic = soundPool.load(assetManager.openFd("success_music.mp3"), 1);

                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void startBGMusic() {
        if (mediaPlayer != null) {
            try {
                // Preparing before every start lets the music play again after stopBGMusic, since
                // a stopped MediaPlayer must be prepared again before it can start.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopBGMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void destroy() {
        if (mediaPlayer != null) {
            // Nulling both lets the next getInstence call rebuild them when their settings are on.
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public void playAudioEngineer(int action_id) {
        if (soundPool != null && action_id != -1) {
            // Plays once at full volume in both channels, priority 1, no loop, normal rate.
            soundPool.play(action_id, 1f, 1f, 1, 0, 1f);
        }
    }

    public int getButtonMusic() {
        return buttonMusic;
    }

    public int getCountDownMusic() {
        return countDownMusic;
    }

    public int getFiledMusic() {
        return filedMusic;
    }

    public int getSuccessMusic() {
        return successMusic;
    }
}
