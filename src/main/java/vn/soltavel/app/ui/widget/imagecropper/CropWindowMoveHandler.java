package vn.soltavel.app.ui.widget.imagecropper;

import android.graphics.RectF;

/**
 * Moves or resizes the crop window for one touch gesture: the whole window for CENTER, otherwise
 * the touched edge or corner, kept inside the image and within the helper's size limits.
 */
final class CropWindowMoveHandler {

    enum Type {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        CENTER
    }

    private final Type type;
    private final CropWindowHelper helper;
    private float lastX;
    private float lastY;

    CropWindowMoveHandler(Type type, CropWindowHelper helper, float touchX, float touchY) {
        this.type = type;
        this.helper = helper;
        this.lastX = touchX;
        this.lastY = touchY;
    }

    /**
     * Applies the movement from the previous touch point to (x, y) on rect.
     */
    void move(RectF rect, float x, float y, RectF bounds, boolean fixedAspectRatio, float aspectRatio) {
        float dx = x - lastX;
        float dy = y - lastY;
        lastX = x;
        lastY = y;
        if (type == Type.CENTER) {
            dx = Math.max(bounds.left - rect.left, Math.min(bounds.right - rect.right, dx));
            dy = Math.max(bounds.top - rect.top, Math.min(bounds.bottom - rect.bottom, dy));
            rect.offset(dx, dy);
            return;
        }
        float minW = helper.getMinCropWidth();
        float minH = helper.getMinCropHeight();
        float maxW = helper.getMaxCropWidth();
        float maxH = helper.getMaxCropHeight();

        boolean left = type == Type.LEFT || type == Type.TOP_LEFT || type == Type.BOTTOM_LEFT;
        boolean right = type == Type.RIGHT || type == Type.TOP_RIGHT || type == Type.BOTTOM_RIGHT;
        boolean top = type == Type.TOP || type == Type.TOP_LEFT || type == Type.TOP_RIGHT;
        boolean bottom = type == Type.BOTTOM || type == Type.BOTTOM_LEFT || type == Type.BOTTOM_RIGHT;

        if (left) {
            rect.left = clamp(rect.left + dx, Math.max(bounds.left, rect.right - maxW), rect.right - minW);
        } else if (right) {
            rect.right = clamp(rect.right + dx, rect.left + minW, Math.min(bounds.right, rect.left + maxW));
        }
        if (top) {
            rect.top = clamp(rect.top + dy, Math.max(bounds.top, rect.bottom - maxH), rect.bottom - minH);
        } else if (bottom) {
            rect.bottom = clamp(rect.bottom + dy, rect.top + minH, Math.min(bounds.bottom, rect.top + maxH));
        }

        if (fixedAspectRatio && aspectRatio > 0) {
            keepAspectRatio(rect, bounds, aspectRatio, left || right, top, bottom);
        }
    }

    /**
     * Makes the side that was not dragged follow the dragged one, then shrinks both if the window
     * would leave the image.
     */
    private static void keepAspectRatio(RectF rect, RectF bounds, float aspectRatio, boolean widthDriven,
                                        boolean topAnchoredAtBottom, boolean bottomDragged) {
        float width = rect.width();
        float height = rect.height();
        if (widthDriven) {
            height = width / aspectRatio;
        } else {
            width = height * aspectRatio;
        }
        float maxWidth = bounds.width();
        float maxHeight = bounds.height();
        if (width > maxWidth) {
            width = maxWidth;
            height = width / aspectRatio;
        }
        if (height > maxHeight) {
            height = maxHeight;
            width = height * aspectRatio;
        }
        if (widthDriven) {
            if (width < rect.width()) {
                float centerX = rect.centerX();
                rect.left = centerX - width / 2f;
                rect.right = centerX + width / 2f;
            }
            if (topAnchoredAtBottom) {
                rect.top = rect.bottom - height;
            } else if (bottomDragged) {
                rect.bottom = rect.top + height;
            } else {
                float centerY = rect.centerY();
                rect.top = centerY - height / 2f;
                rect.bottom = centerY + height / 2f;
            }
        } else {
            float centerX = rect.centerX();
            rect.left = centerX - width / 2f;
            rect.right = centerX + width / 2f;
        }
        float offsetX = Math.max(0, bounds.left - rect.left) - Math.max(0, rect.right - bounds.right);
        float offsetY = Math.max(0, bounds.top - rect.top) - Math.max(0, rect.bottom - bounds.bottom);
        rect.offset(offsetX, offsetY);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
