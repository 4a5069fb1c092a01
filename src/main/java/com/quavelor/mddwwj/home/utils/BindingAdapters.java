/*
 * Data binding adapters that turn layout attribute values into view changes. Image URLs are
 * resolved against NetApi.BASE_URL and loaded through Glide, with an optional circle or
 * rounded-corner transform. Color strings, booleans, a ratio string, an integer status or a Date
 * become tints, visibility, enabled state, a grayscale filter, constraint ratios or display text.
 * The live-stream adapter keeps one TXLivePlayer per video view in a view tag, together with the
 * last URL it started, so repeated bindings restart playback only when the URL changes.
 */
package com.quavelor.mddwwj.home.utils;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vellevo.R;
import com.quavelor.mddwwj.home.widgets.GameButton;
import com.quavelor.mddwwj.net.NetApi;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public class BindingAdapters {
    @BindingAdapter("ovalImage")
    public static void ovalImage(ImageView view, String imageUrl) {
        // A null or empty URL returns without touching the view, so the view keeps whatever image
        // it already showed.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Relative paths are joined to the server base with a slash, e.g. "a/b.png" becomes
        // BASE_URL + "/a/b.png"; absolute http and https URLs pass through unchanged.
        if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
            imageUrl = NetApi.BASE_URL + "/" + imageUrl;
        }
        // asBitmap decodes a still bitmap, so an animated source shows a single frame; CircleCrop
        // clips it to a circle inscribed in the image.
        Glide.with(view.getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(new RequestOptions().transforms(
                        new CircleCrop()))
                .into(view);
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        if(imageUrl == null || TextUtils.isEmpty(imageUrl)){
            return;
        }
        if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
            imageUrl = NetApi.BASE_URL + "/" + imageUrl;
        }
        // No transform is applied here, so the ImageView's own scaleType decides how the image
        // fits.
        Glide.with(view.getContext())
                .asBitmap()
                .load(imageUrl)
                .into(view);
    }

    @BindingAdapter("roundImage5")
    public static void loadRoundImage5(ImageView view, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
            imageUrl = NetApi.BASE_URL + "/" + imageUrl;
        }
        // Corners are rounded by 5dp, converted to whole pixels by Ui.dp2px, and FitCenter then
        // scales the result; Glide applies the transforms in the order listed.
        Glide.with(view.getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(new RequestOptions().transforms(
                        new RoundedCorners(Ui.dp2px(view.getContext(), 5)),
                        new FitCenter()))
                .into(view);
    }

    @BindingAdapter("roundImage")
    public static void loadRoundImage(ImageView view, String imageUrl) {
        // Unlike the other URL adapters, only null is skipped; an empty string becomes BASE_URL +
        // "/" and is loaded.
        if (imageUrl != null) {
            if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                imageUrl = NetApi.BASE_URL + "/" + imageUrl;
            }
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .apply(new RequestOptions().transforms(
                            new RoundedCorners(Ui.dp2px(view.getContext(), 48))))
                    .into(view);
        }
    }

    @BindingAdapter("imgRes")
    public static void loadImageRes(ImageView view, int imgRes) {
        view.setImageResource(imgRes);
    }


    @BindingAdapter("tint")
    public static void tint(TextView v, String colorStr) {
        // getCompoundDrawables returns the left, top, right and bottom slots, and empty slots are
        // null. mutate() keeps the filter from reaching other views that share the drawable's
        // state. Color.parseColor accepts forms such as "#FF0000" and throws for a string it
        // cannot parse.
        for (Drawable dr : v.getCompoundDrawables()) {
            if (dr != null) {
                dr.mutate().setColorFilter(Color.parseColor(colorStr), PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    @BindingAdapter("textColor")
    public static void textColor(TextView v, String colorStr) {
        v.setTextColor(Color.parseColor(colorStr));
    }

    @BindingAdapter("visibleGone")
    public static void showHide(View view, boolean show) {
        // GONE frees the view's layout space, while visibleHide below uses INVISIBLE, which keeps
        // it.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("visibleHide")
    public static void showHideInvisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("ratio")
    public static void ratio(View view, String ratio) {
        ViewGroup.LayoutParams param = view.getLayoutParams();
        // This only takes effect when the parent is a ConstraintLayout, with values such as "16:9"
        // or "W,16:9"; any other kind of layout parameters ignores the attribute.
        if (param != null && param instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) param).dimensionRatio = ratio;
        }
    }

    @BindingAdapter(value = "gamelistener")
    public static void setGameOpListener(GameButton v, GameButton.GameOperListener listener) {
        v.setGameOperListener(listener);
    }


    @BindingAdapter(value = "liveUrl")
    public static void startLiveWatch(final TXCloudVideoView videoView, String liveUrl) {
        try {
            // The player and the URL it last started are kept as view tags under R.id.PLAYER and
            // R.id.PLAYER_URL, so each re-run of the binding reuses the same player for this view.
            TXLivePlayer player = (TXLivePlayer) videoView.getTag(R.id.PLAYER);
            if (player == null) {
                player = new TXLivePlayer(videoView.getContext());
                ITXLivePlayListener listener = new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int i, Bundle bundle) {
                        // 2003: first video frame received, hide the loader
                        if (i == 2003) {
                            // The loader is looked up by its "loader" tag within the video view's
                            // parent.
                            View parent = (View) videoView.getParent();
                            parent.findViewWithTag("loader").setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onNetStatus(Bundle bundle) {
                    }
                };
                player.setPlayListener(listener);
                player.setRenderMode(0);
                player.setPlayerView(videoView);
                //静音播放
                player.setMute(true);
                videoView.setTag(R.id.PLAYER, player);
                // Seeding the URL tag with an empty string makes the comparison below start a
                // first play for any non-empty URL.
                videoView.setTag(R.id.PLAYER_URL, "");
            }
            String playUrl = String.valueOf(videoView.getTag(R.id.PLAYER_URL));
            // equalsIgnoreCase means a URL that differs only in letter case does not restart
            // playback.
            if (!playUrl.equalsIgnoreCase(liveUrl)) {
                player.startPlay(liveUrl, 0);
                // The URL is recorded only after startPlay returns, so if startPlay throws, the
                // next binding tries to start it again.
                videoView.setTag(R.id.PLAYER_URL, liveUrl);
            }
        } catch (Throwable e) {
        }
    }


    @BindingAdapter(value = "roundRadius")
    public static void setRadiusOutLine(View layout, int dp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The work is posted to the view's message queue, and getOutline reads the current
            // width and height each time the outline is rebuilt, so the shape follows later size
            // changes.
            layout.post(() -> {
                layout.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        Rect selfRect = new Rect(0, 0, view.getWidth(), view.getHeight());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // -1 selects a full oval, which is a circle on a square view; any
                            // other value is a corner radius in dp, e.g. 8 becomes 8 × density
                            // pixels.
                            if (dp == -1) {
                                outline.setOval(selfRect);
                            } else {
                                outline.setRoundRect(selfRect,
                                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics())
                                );
                            }
                        }
                    }
                });
                layout.setClipToOutline(true);
                // ImageViews are switched to CENTER_CROP so the image fills the clipped shape.
                if (layout instanceof ImageView) {
                    ((ImageView) layout).setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

            });
        }
    }

    @BindingAdapter(value = "enableGray")
    public static void setEnableGray(ImageView view, boolean able) {
        if (able) {
            view.clearColorFilter();
        } else {
            // Saturation 0 maps each pixel to its luminance, which gives grayscale; the enabled
            // branch clears every color filter, including any set elsewhere.
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
            view.setColorFilter(grayColorFilter);
        }
        // Enabled state follows the same flag, so a grayed image also stops firing click
        // listeners.
        view.setEnabled(able);
    }

    @BindingAdapter(value = "enable")
    public static void setEnableToView(View view, boolean enable) {
        view.setEnabled(enable);
    }


    @BindingAdapter("friendlyDate")
    public static void setFriendlyTime(TextView view, Date date) {
        view.setText(friendlyDate(date));
    }

    /**
     * The label is chosen by tests taken in order. A date before this year gives a full date. The
     * calendar day before today gives "昨天" (yesterday) with the time. Any earlier day this year
     * gives a full date. More than an hour ago today gives "今天" (today) with the time. More than a
     * minute ago gives whole minutes ago, and more than a second ago gives "刚刚". Anything else,
     * including the last second and future times, gives a full date. A null date throws from
     * DateUtils.truncate.
     */
    public static String friendlyDate(Date date) {
        Date now = new Date();
        // The boundaries and every SimpleDateFormat below use the device's default time zone and
        // locale.
        long yearStartTime = DateUtils.truncate(now, Calendar.YEAR).getTime();
        long dayStartTime = DateUtils.truncate(now, Calendar.DAY_OF_MONTH).getTime();
        long theDayStartTime = DateUtils.truncate(date, Calendar.DAY_OF_MONTH).getTime();

        long nowTime = now.getTime();
        long theday = date.getTime();
        if (theday < yearStartTime) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        } else if (dayStartTime - theDayStartTime == 24 * 60 * 60 * 1000) {
            SimpleDateFormat sdf = new SimpleDateFormat("昨天  HH:mm");
            return sdf.format(date);
        } else if (theday < dayStartTime) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        } else if (nowTime - theday > 60 * 60 * 1000) {
            SimpleDateFormat sdf = new SimpleDateFormat("今天  HH:mm");
            return sdf.format(date);
        } else if (nowTime - theday > 60 * 1000) {
            // Elapsed minutes are rounded down, e.g. 150 000 ms gives 2.5 and then "2分钟前"; results
            // here range from 1 to 60.
            return (long) Math.floor((nowTime - theday) * 1.0 / (60 * 1000)) + "分钟前";
        } else if (nowTime - theday > 1000) {
            return "刚刚";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        }
    }

    @BindingAdapter("clawerStatus")
    public static void setClawerStatusText(TextView tv, int status) {
        // -1 gives "游戏中" (in game) and 0 gives "空闲中" (idle); any other value, positive or below
        // -1, gives "热抓中".
        tv.setText(status == -1 ? "游戏中" : status == 0 ? "空闲中" : "热抓中");
    }
}
