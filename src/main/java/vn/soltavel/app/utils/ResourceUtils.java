/*
 * Maps app values to resources and builds styled text. Level numbers pick badge or background
 * drawables through fixed ranges, and top-fan ranks pick icons. Display names get bitmap icons
 * through CenteredImageSpan placed over reserved trailing characters. Several helpers resolve
 * resources through LiveApplication's application context instead of a caller's context.
 */
package vn.soltavel.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.RealTimeTopFanNotification;
import vn.soltavel.app.data.model.TopFan;
import vn.soltavel.app.utils.CenteredImageSpan;

import androidx.core.content.ContextCompat;

public final class ResourceUtils {

    /**
     * The dp argument is passed as both the requested width and height when decoding the sampled
     * bitmap.
     */
    public static CharSequence appendBannedIcon(Context context, CharSequence text, int iconId, int dp) {
        Resources resources = context.getResources();

        final Bitmap iconBitmap = BitmapUtils.decodeSampledBitmapFromResource(resources, iconId, dp, dp);

        return appendIconToText(context, text, iconBitmap);
    }

    /**
     * Appends two spaces and puts the icon span on the last one, so the first space separates the
     * icon from the text. Example: "Ann" becomes "Ann  " (length 5), and the span covers [4,5).
     */
    public static CharSequence appendIconToText(Context context, CharSequence text, Bitmap iconBitmap) {
        SpannableString SS = new SpannableString(text + "  ");
        CenteredImageSpan CIS = new CenteredImageSpan(context, iconBitmap);
        int spanLength = SS.length();
        SS.setSpan(CIS, spanLength - 1, spanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return SS;
    }

    public static Drawable createTagBg(int color, int corner) {
        GradientDrawable draw = new GradientDrawable();
        draw.setColor(color);
        draw.setShape(GradientDrawable.RECTANGLE);
        //noinspection SuspiciousNameCombination
        draw.setCornerRadius(corner);

        return draw;
    }

    public static List<Integer> getChatGroupHeartDrawables() {
        List<Integer> drawables = new ArrayList<>();
        drawables.add(R.drawable.first_heart_1);
        drawables.add(R.drawable.first_heart_2);
        drawables.add(R.drawable.first_heart_3);
        drawables.add(R.drawable.first_heart_4);
        drawables.add(R.drawable.first_heart_5);
        return drawables;
    }

    /**
     * Keys are the resource ids themselves, so the id returned by getChatGroupLevel can be looked
     * up here directly. New drawables are loaded on every call.
     */
    public static HashMap<Integer, Drawable> getChatGroupLevelRes() {
        final Context applicationContext = LiveApplication.getInstance().getApplicationContext();

        Drawable level1 = ContextCompat.getDrawable(applicationContext, R.drawable.ic_chat_group_level_range1);
        Drawable level2 = ContextCompat.getDrawable(applicationContext, R.drawable.ic_chat_group_level_range2);
        Drawable level3 = ContextCompat.getDrawable(applicationContext, R.drawable.ic_chat_group_level_range3);
        Drawable level4 = ContextCompat.getDrawable(applicationContext, R.drawable.ic_chat_group_level_range4);
        Drawable level5 = ContextCompat.getDrawable(applicationContext, R.drawable.ic_chat_group_level_range5);
        Drawable level6 = ContextCompat.getDrawable(applicationContext, R.drawable.ic_chat_group_level_range6);

        final HashMap<Integer, Drawable> levelHash = new HashMap<>();

        levelHash.put(R.drawable.ic_chat_group_level_range1, level1);
        levelHash.put(R.drawable.ic_chat_group_level_range2, level2);
        levelHash.put(R.drawable.ic_chat_group_level_range3, level3);
        levelHash.put(R.drawable.ic_chat_group_level_range4, level4);
        levelHash.put(R.drawable.ic_chat_group_level_range5, level5);
        levelHash.put(R.drawable.ic_chat_group_level_range6, level6);

        return levelHash;
    }

    /**
     * Maps each of the three chat-group VIP ids to a drawable loaded from the matching profile VIP
     * image.
     */
    public static HashMap<Integer, Drawable> getChatGroupVipRes() {
        final Context applicationContext = LiveApplication.getInstance().getApplicationContext();

        Drawable vipLevel1 = ContextCompat.getDrawable(applicationContext, R.drawable.ic_profile_level_vip1);
        Drawable vipLevel2 = ContextCompat.getDrawable(applicationContext, R.drawable.ic_profile_level_vip2);
        Drawable vipLevel3 = ContextCompat.getDrawable(applicationContext, R.drawable.ic_profile_level_vip3);


        final HashMap<Integer, Drawable> vipHash = new HashMap<>();
        vipHash.put(R.drawable.ic_chat_group_vip1, vipLevel1);
        vipHash.put(R.drawable.ic_chat_group_vip2, vipLevel2);
        vipHash.put(R.drawable.ic_chat_group_vip3, vipLevel3);

        return vipHash;
    }

    public static int getColor(int color) {
        return ContextCompat.getColor(LiveApplication.getInstance().getApplicationContext(), color);
    }

    public static Drawable getDrawable(int drawable) {
        return ContextCompat.getDrawable(LiveApplication.getInstance().getApplicationContext(), drawable);
    }

    /**
     * Returns an empty string for a null or empty name. A gender of 1 or 2 reserves two characters
     * for the gender icon, and verified reserves two more.
     */
    public static CharSequence getGenderAndVerifiedName(Context context, String displayName, int gender, boolean verified,
                                                        Bitmap genderBitmap, Bitmap iconBitmap) {

        if (TextUtils.isEmpty(displayName)) return "";

        // Any other gender value adds no gender icon.
        boolean isGender = gender == 1 || gender == 2;

        StringBuilder SB = new StringBuilder(displayName);

        if (isGender) SB.append("  ");
        if (verified) SB.append("  ");

        SpannableString SS = new SpannableString(SB.toString());
        CenteredImageSpan CIS;
        int spanLength;

        if (isGender) {
            CIS = new CenteredImageSpan(context, genderBitmap);
            spanLength = SS.length();

            // the gender icon sits before the verified icon when both are shown
            int start;
            int end;
            // Example: "Bo", gender 1 and verified gives "Bo    " (length 6). The gender span
            // covers [3,4), and the verified span below covers [5,6), each after a separating
            // space. Gender only gives "Bo  " with the span at [3,4).
            if (verified) {
                start = spanLength - 3;
                end = spanLength - 2;
            } else {
                start = spanLength - 1;
                end = spanLength;
            }

            SS.setSpan(CIS, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (verified) {
            CIS = new CenteredImageSpan(context, iconBitmap);
            spanLength = SS.length();
            SS.setSpan(CIS, spanLength - 1, spanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return SS;
    }

    /**
     * Type 2 maps to the daily message and 8 to the monthly one; every other type, including
     * unknown ones, maps to the overall message.
     */
    public static int getNewTopFanMessage(RealTimeTopFanNotification.NewTopFanData newTopFanData) {
        final int type = newTopFanData.getType();
        switch (type) {
            case 2:
                //Daily
                return R.string.new_daily_top_fan_message;

            case 8:
                //Monthly
                return R.string.new_monthly_top_fan_message;

            default:
                //Over all
                return R.string.new_overall_top_fan_message;
        }
    }

    /**
     * Reads resource ids from a typed array. Entries that are not resources come back as 0. If
     * reading throws, the ids read so far are returned. recycle() in finally releases the
     * TypedArray on every path.
     */
    public static List<Integer> getResourceArray(Context context, int arrayId) {
        List<Integer> resources = new ArrayList<>();
        TypedArray typedArray = context.getResources().obtainTypedArray(arrayId);
        try {
            final int length = typedArray.length();
            for (int i = 0; i < length; i++) {
                resources.add(typedArray.getResourceId(i, 0));
            }
        } catch (Exception ignored) {
        } finally {
            typedArray.recycle();
        }

        return resources;
    }

    /**
     * Returns null for any rank other than 1 to 3, so callers must handle a missing icon.
     */
    public static Uri getTopFanUri(int rank) {
        switch (rank) {
            case 1:
                return TopFan.TOP_1_WEBP_ICON;
            case 2:
                return TopFan.TOP_2_WEBP_ICON;
            case 3:
                return TopFan.TOP_3_WEBP_ICON;
            default:
                return null;
        }
    }

    public static CharSequence getVerifiedName(Context context, CharSequence displayName, Bitmap iconBitmap) {
        return appendIconToText(context, displayName, iconBitmap);
    }

    /**
     * Returns defaultColor when the string is null or not a format Color.parseColor accepts,
     * instead of throwing.
     */
    public static int parseColor(String colorString, int defaultColor) {
        int color;
        try {
            color = Color.parseColor(colorString);
        } catch (IllegalArgumentException | NullPointerException e) {
            color = defaultColor;
        }
        return color;
    }

    /**
     * Bands are 0 to 20, 21 to 35, 36 to 50, 51 to 60, 61 to 70 and 71 and up; for example, 35
     * gives level_range_2 and 36 gives level_range_3. Negative levels get level_background.
     */
    public static int getBackGroundLevel(int currentLevel) {
        if (currentLevel >= 0 && currentLevel <= 20) {
            return R.drawable.level_range_1;
        }
        if (currentLevel >= 21 && currentLevel <= 35) {
            return R.drawable.level_range_2;
        }
        if (currentLevel >= 36 && currentLevel <= 50) {
            return R.drawable.level_range_3;
        }
        if (currentLevel >= 51 && currentLevel <= 60) {
            return R.drawable.level_range_4;
        }
        if (currentLevel >= 61 && currentLevel <= 70) {
            return R.drawable.level_range_5;
        }
        if (currentLevel >= 71) {
            return R.drawable.level_range_6;
        }
        return R.drawable.level_background;
    }

    /**
     * Same bands as getBackGroundLevel, but negative levels fall through to range6.
     */
    public static int getChatGroupLevel(int level) {
        if (level >= 0 && level <= 20) {
            return R.drawable.ic_chat_group_level_range1;
        }
        if (21 <= level && level <= 35) {
            return R.drawable.ic_chat_group_level_range2;
        }
        if (36 <= level && level <= 50) {
            return R.drawable.ic_chat_group_level_range3;
        }
        if (51 <= level && level <= 60) {
            return R.drawable.ic_chat_group_level_range4;
        }
        if (61 <= level && level <= 70) {
            return R.drawable.ic_chat_group_level_range5;
        }
        return R.drawable.ic_chat_group_level_range6;
    }

    /**
     * Uses bands of 15: 0 to 14, 15 to 29 and so on, up to 75 and above for range6. For example,
     * 44 gives range3 and 45 gives range4. Negative levels also give range6.
     */
    public static int getLevelBadgeImageRes(int currentLevel) {
        if (currentLevel >= 0 && currentLevel <= 14) {
            return R.drawable.range1;
        }
        if (currentLevel >= 15 && currentLevel <= 29) {
            return R.drawable.range2;
        }
        if (currentLevel >= 30 && currentLevel <= 44) {
            return R.drawable.range3;
        }
        if (currentLevel >= 45 && currentLevel <= 59) {
            return R.drawable.range4;
        }
        if (currentLevel >= 60 && currentLevel <= 74) {
            return R.drawable.range5;
        }
        return R.drawable.range6;
    }

    /**
     * Uses the same 15-level bands as getLevelBadgeImageRes, so the badge image and text for one
     * level always match; negative levels give range 6 text.
     */
    public static int getLevelBadgeTextRes(int currentLevel) {
        if (currentLevel >= 0 && currentLevel <= 14) {
            return R.string.home_level_badge_text_range_1;
        }
        if (currentLevel >= 15 && currentLevel <= 29) {
            return R.string.home_level_badge_text_range_2;
        }
        if (currentLevel >= 30 && currentLevel <= 44) {
            return R.string.home_level_badge_text_range_3;
        }
        if (currentLevel >= 45 && currentLevel <= 59) {
            return R.string.home_level_badge_text_range_4;
        }
        if (currentLevel >= 60 && currentLevel <= 74) {
            return R.string.home_level_badge_text_range_5;
        }
        return R.string.home_level_badge_text_range_6;
    }

    /**
     * Rank 1 and any rank other than 2 or 3 share the top-1 background.
     */
    public static int getNewTopFanBackground(int rank) {
        switch (rank) {
            case 2:
                return R.drawable.top_2_fan_broadcast_background;
            case 3:
                return R.drawable.top_3_fan_broadcast_background;
            default:
                return R.drawable.top_1_fan_broadcast_background;
        }
    }

    /**
     * Returns -1 for ranks outside 1 to 3, which callers must check before using the value as a
     * resource.
     */
    public static int getPlayCenterRankingResource(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.ic_play_center_top_1_ranking;
            case 2:
                return R.drawable.ic_play_center_top_2_ranking;
            case 3:
                return R.drawable.ic_play_center_top_3_ranking;
            default:
                return -1;
        }
    }

    /**
     * Starts from range6, so negative levels and 71 and up both end with the highest badge; for
     * example, 50 gives range3.
     */
    public static int getProfileLevelBadgeImageRes(int level) {
        int badgeImage = R.drawable.ic_profile_level_range6;
        if (0 <= level && level <= 20) {
            badgeImage = R.drawable.ic_profile_level_range1;
        } else if (21 <= level && level <= 35) {
            badgeImage = R.drawable.ic_profile_level_range2;
        } else if (36 <= level && level <= 50) {
            badgeImage = R.drawable.ic_profile_level_range3;
        } else if (51 <= level && level <= 60) {
            badgeImage = R.drawable.ic_profile_level_range4;
        } else if (61 <= level && level <= 70) {
            badgeImage = R.drawable.ic_profile_level_range5;
        } else if (71 <= level) {
            badgeImage = R.drawable.ic_profile_level_range6;
        }

        return badgeImage;
    }

    /**
     * Same bands as getProfileLevelBadgeImageRes but with chat-group level drawables; it gives the
     * same result as getChatGroupLevel.
     */
    public static int getTopFanLevelBadgeImageRes(int level) {
        int badgeImage = R.drawable.ic_chat_group_level_range6;
        if (0 <= level && level <= 20) {
            badgeImage = R.drawable.ic_chat_group_level_range1;
        } else if (21 <= level && level <= 35) {
            badgeImage = R.drawable.ic_chat_group_level_range2;
        } else if (36 <= level && level <= 50) {
            badgeImage = R.drawable.ic_chat_group_level_range3;
        } else if (51 <= level && level <= 60) {
            badgeImage = R.drawable.ic_chat_group_level_range4;
        } else if (61 <= level && level <= 70) {
            badgeImage = R.drawable.ic_chat_group_level_range5;
        } else if (71 <= level) {
            badgeImage = R.drawable.ic_chat_group_level_range6;
        }

        return badgeImage;
    }

    /**
     * Returns 0 for ranks outside 1 to 3, meaning no resource.
     */
    public static int getTopFanPopup(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.ic_popup_top1;
            case 2:
                return R.drawable.ic_popup_top2;
            case 3:
                return R.drawable.ic_popup_top3;
            default:
                return 0;
        }
    }

    /**
     * Returns 0 for ranks outside 1 to 3, meaning no resource.
     */
    public static int getViewerTopFan(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.top_fans_top1;
            case 2:
                return R.drawable.top_fans_top2;
            case 3:
                return R.drawable.top_fans_top3;
            default:
                return 0;
        }
    }

    /**
     * Small variant of getViewerTopFan, with the same rule of 0 outside ranks 1 to 3.
     */
    public static int getViewerTopFanSmall(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.img_stream_listview_top1;
            case 2:
                return R.drawable.img_stream_listview_top2;
            case 3:
                return R.drawable.img_stream_listview_top3;
            default:
                return 0;
        }
    }
}
