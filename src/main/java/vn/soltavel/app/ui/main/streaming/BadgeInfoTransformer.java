/*
 * Converts a list of BadgeInfo into a list of Badge, one new Badge per entry, in the same order.
 */
package vn.soltavel.app.ui.main.streaming;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.Badge;
import vn.soltavel.app.data.model.BadgeInfo;

public final class BadgeInfoTransformer implements Transformer<List<BadgeInfo>, List<Badge>> {

    @Override
    public List<Badge> transform(List<BadgeInfo> input) {
        final List<Badge> output = new ArrayList<>();

        // An empty input gives an empty list; a null input throws NullPointerException from the
        // for-each loop.
        for (BadgeInfo badgeInfo : input) {
            output.add(new Badge(badgeInfo));
        }

        return output;
    }
}
