/*
 * Maps a fan rank number to one of four shared TopFan instances. Ranks 1 to 3 each get their own
 * instance, built once in the static block and kept in an int-keyed SparseArray. Every other
 * number maps to FAN_NOT_IN_TOP with position 0. The constructor is private, so these four are the
 * only instances, and callers can compare them by identity, as isInTop does.
 */
package vn.soltavel.app.data.model;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.soltavel.app.utils.fresco.UriUtils;

public class TopFan {

    public static final int TOP_3 = 3;
    public static final int TOP_2 = 2;
    public static final int TOP_1 = 1;

    public static final Uri TOP_1_WEBP_ICON = UriUtils.fromAsset("webp/top_1_fan_icon.webp");
    public static final Uri TOP_2_WEBP_ICON = UriUtils.fromAsset("webp/top_2_fan_icon.webp");
    public static final Uri TOP_3_WEBP_ICON = UriUtils.fromAsset("webp/top_3_fan_icon.webp");

    public static final TopFan FAN_NOT_IN_TOP = new TopFan(0);

    /**
     * Static initializers run in source order when the class loads, so the three entries are in
     * place before any call to valueOf.
     */
    private static final SparseArray<TopFan> topFans = new SparseArray<>();

    static {
        topFans.put(TOP_1, new TopFan(TOP_1));
        topFans.put(TOP_2, new TopFan(TOP_2));
        topFans.put(TOP_3, new TopFan(TOP_3));
    }

    private int position = 0;

    private TopFan(int topPosition) {
        this.position = topPosition;
    }

    /**
     * A lookup of 5 or -1 finds no entry and returns FAN_NOT_IN_TOP rather than null.
     */
    public static TopFan valueOf(int position) {
        TopFan topFan = topFans.get(position);
        return topFan == null ? FAN_NOT_IN_TOP : topFan;
    }

    /**
     * Top 3: return 1
     * Top 2: return 2
     * Top 1: return 3
     * Not in the top: return 0;
     */
    public static int getSoringWeight(TopFan topFan) {
        // Only positions 0 to 3 exist, so after the zero check the index topPosition - 1 is 0 to
        // 2. The list reversed to [3, 2, 1] gives rank 1 weight 3.
        int topPosition = topFan.getPosition();
        if (topPosition == 0) {
            return 0;
        }
        List<Integer> sortingWeightList = new ArrayList<>();
        sortingWeightList.add(1);
        sortingWeightList.add(2);
        sortingWeightList.add(3);
        Collections.reverse(sortingWeightList);
        return sortingWeightList.get(topPosition - 1);
    }

    /**
     * Gives the same answer as isTopFan for any int, reached through the lookup instead of a range
     * test.
     */
    public static boolean isInTop(int top) {
        return valueOf(top) != FAN_NOT_IN_TOP;
    }

    public int getPosition() {
        return position;
    }

    public static boolean isTopFan(int topFan){
        return TOP_1<=topFan && topFan<=TOP_3;
    }
}
