package vn.soltavel.app.ui.widget.imagecropper;

import android.graphics.RectF;

/** Utility class for cropping process (move/resize) of the crop window rect. */
final class CropWindowHelper {

    // region: Fields and Consts

    private float maxCropWindowHeight;

    private float maxCropWindowWidth;

    private float minCropWindowHeight;

    private float minCropWindowWidth;

    /**
     * Starts at 1 because the size getters divide by it before setFrameAndScale is called.
     */
    private float scaleX = 1;
    private float scaleY = 1;

    /** The current crop window rectangle. */
    private final RectF cropRect = new RectF();
    /** Temp rect for calculations. */
    private final RectF tempRect = new RectF();
    private float minCropResultWidth;
    private float minCropResultHeight;
    private float maxCropResultWidth;
    private float maxCropResultHeight;

    // endregion

    /** Maximum height of the crop window, limited by the maximum result height in view scale. */
    public float getMaxCropHeight() {
        // The smaller of the window limit and the result limit divided by scaleY wins; e.g. a
        // result limit of 4000 at scaleY 2 gives 2000, so a window limit of 1500 applies.
        return Math.min(maxCropWindowHeight, maxCropResultHeight / scaleY);
    }

    public float getMaxCropWidth() {
        return Math.min(maxCropWindowWidth, maxCropResultWidth / scaleX);
    }

    public float getMinCropHeight() {
        // The larger of the two minimums wins, so both hold; e.g. window minimum 50 and result
        // minimum 300 at scaleY 2 give 150.
        return Math.max(minCropWindowHeight, minCropResultHeight / scaleY);
    }

    public float getMinCropWidth() {
        return Math.max(minCropWindowWidth, minCropResultWidth / scaleX);
    }

    /**
     * Returns null when the touch matches no handle. Oval shapes use the grid split, and all other
     * shapes use the corner and edge radius test.
     */
    public CropWindowMoveHandler getMoveHandler(
        float x, float y, float targetRadius, CropImageView.CropShape cropShape) {
        CropWindowMoveHandler.Type type =
            cropShape == CropImageView.CropShape.OVAL
                ? getHandleForOval(x, y)
                : getHandleForRect(x, y, targetRadius);
        return type != null ? new CropWindowMoveHandler(type, this, x, y) : null;
    }

    /**
     * Set the maximum crop window size and the scale between the image and the view.
     *
     * @param maxWidth maximum cropping window width
     * @param maxHeight maximum cropping window height
     * @param scaleX horizontal scale
     * @param scaleY vertical scale
     */
    public void setFrameAndScale(
        float maxWidth, float maxHeight, float scaleX, float scaleY) {
        this.maxCropWindowWidth = maxWidth;
        this.maxCropWindowHeight = maxHeight;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }


    /** Apply crop window options */
    public void applyOptions(CropImageOptions options) {
        // Overwrites the result limits that setMaxCropResultSize and setMinCropResultSize also
        // set, so whichever runs last wins.
        minCropWindowWidth = options.minCropWindowWidth;
        minCropWindowHeight = options.minCropWindowHeight;
        minCropResultWidth = options.minCropResultWidth;
        minCropResultHeight = options.minCropResultHeight;
        maxCropResultWidth = options.maxCropResultWidth;
        maxCropResultHeight = options.maxCropResultHeight;
    }

    public void setMaxCropResultSize(int width, int height) {
        maxCropResultWidth = width;
        maxCropResultHeight = height;
    }

    public void setMinCropResultSize(int width, int height) {
        this.minCropResultWidth = width;
        this.minCropResultHeight = height;
    }

    /**
     * Returns the shared temp rect, so callers can change it without touching cropRect. The next
     * call overwrites it, so copy it if it must be kept.
     */
    public RectF getCropRect() {
        tempRect.set(cropRect);
        return tempRect;
    }

    /** Set the current crop window boundaries. */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
    }

    /**
     * Checks if the crop rectangle is large enough - at least 100 x 100
     * px.
     *
     * @return true - if the crop rectangle is large enough, false
     *     - otherwise
     */
    public boolean isLargeEnough() {
        // A side of exactly 100 counts as large enough.
        return !(cropRect.width() < 100) && !(cropRect.height() < 100);
    }

    /** Check if the crop rectangle is too small - shorter than 100 x 100 px */
    private boolean isTooSmall() {
        return !isLargeEnough();
    }

    /** Check if the given coordinate is in the crop window rectangle or its margin. */
    private static boolean isInsideRect(
        float x, float y, float rectLeft, float rectTop, float rectRight, float rectBottom) {
        // Comparisons are strict, so a point on the border is not inside.
        return x > rectLeft && x < rectRight && y > rectTop && y < rectBottom;
    }

    /** Get the handle type that match the given touch position. Oval is tested as rectangle. */
    private CropWindowMoveHandler.Type getHandleForOval(float x, float y) {

        // Splits the bounding box into a 3x3 grid with outer bands of 1/6 each; e.g. a width of
        // 600 gives columns 0-100, 100-500 and 500-600. Touches outside the rect fall into the
        // nearest band, so this never returns null.
        float leftX = cropRect.left + (cropRect.width() / 6);
        float topY = cropRect.top + (cropRect.height() / 6);
        float rightX = cropRect.left + (cropRect.width() / 6 * 5);
        float bottomY = cropRect.top + (cropRect.height() / 6 * 5);

        // left-top
        if (x < leftX) {
            if (y < topY) return CropWindowMoveHandler.Type.TOP_LEFT;
            else if (y < bottomY) return CropWindowMoveHandler.Type.LEFT;
            else return CropWindowMoveHandler.Type.BOTTOM_LEFT;
        } else {
            if (x < rightX) {
                if (y < topY) return CropWindowMoveHandler.Type.TOP;
                else if (y < bottomY) return CropWindowMoveHandler.Type.CENTER;
                else return CropWindowMoveHandler.Type.BOTTOM;
            } else { // right - bottom
                if (y < topY) return CropWindowMoveHandler.Type.TOP_RIGHT;
                else if (y < bottomY) return CropWindowMoveHandler.Type.RIGHT;
                else return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
            }
        }
    }

    /**
     * The order of the tests sets precedence: corners first, then center if the window is too
     * small, then edges, then center. Below 100 px a touch inside moves the whole window instead
     * of grabbing an edge.
     */
    private CropWindowMoveHandler.Type getHandleForRect(float x, float y, float targetRadius) {
        CropWindowMoveHandler.Type moveType = null;

        // Note: corner-handling takes precedence over side-handling.
        if (isNearCorner(x, y, cropRect.left, cropRect.top, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.TOP_LEFT;
        } else if (isNearCorner(x, y, cropRect.right, cropRect.top, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.TOP_RIGHT;
        } else if (isNearCorner(x, y, cropRect.left, cropRect.bottom, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.BOTTOM_LEFT;
        } else if (isNearCorner(x, y, cropRect.right, cropRect.bottom, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        }
        // Only if it is (a) not within the rectangle, or (b) if the crop window is too small,
        // do we consider moving by the side, where the side is considered within the rectangle.
        else if (isInsideRect(x, y, cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
            && isTooSmall()) {
            moveType = CropWindowMoveHandler.Type.CENTER;
        } else if (isNearHorizontalEdge(x, y, cropRect.left, cropRect.right, cropRect.top, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.TOP;
        } else if (isNearHorizontalEdge(x, y, cropRect.left, cropRect.right, cropRect.bottom, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.BOTTOM;
        } else if (isNearVerticalEdge(x, y, cropRect.left, cropRect.top, cropRect.bottom, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.LEFT;
        } else if (isNearVerticalEdge(x, y, cropRect.right, cropRect.top, cropRect.bottom, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.RIGHT;
        } else if (isInsideRect(x, y, cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
            && !isTooSmall()) {
            // Note that this (i.e., inside rect, and rect not too small) takes lowest precedence.
            moveType = CropWindowMoveHandler.Type.CENTER;
        }
        return moveType;
    }

    /**
     * Check if the given x-y coordinates are near (within the target-distance) to the given
     * horizontal line. a = (x, y) is the point to check near line; v = (lineLeft, lineTop) is the
     * starting point of the line; w = (lineRight, lineTop) is the ending point of the line;
     */
    private static boolean isNearHorizontalEdge(
        float x, float y, float lineLeft, float lineRight, float lineTop, float targetDistance) {

        // The touch must lie strictly between the line's ends horizontally and within
        // targetDistance vertically, inclusive.
        return x > lineLeft
            && x < lineRight
            && Math.abs(y - lineTop) <= targetDistance;
    }

    /**
     * Check if the given x-y coordinates are near (within the target-distance) to the given vertical
     * line. a = (x, y) is the point to check near line; v = (lineLeft, lineTop) is the starting point
     * of the line; w = (lineLeft, lineBottom) is the ending point of the line;
     */
    private static boolean isNearVerticalEdge(
        float x, float y, float lineLeft, float lineTop, float lineBottom, float targetDistance) {

        return Math.abs(x - lineLeft) <= targetDistance && y > lineTop && y < lineBottom;
    }

    /** Check if the two given points are close to each other within given distance. */
    private static boolean isNearCorner(float x1, float y1, float x2, float y2, float targetDistance) {
        // This is a square test, not a circle, so each corner zone is 2 * targetDistance on a
        // side.
        return Math.abs(x1 - x2) <= targetDistance && Math.abs(y1 - y2) <= targetDistance;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }
}
