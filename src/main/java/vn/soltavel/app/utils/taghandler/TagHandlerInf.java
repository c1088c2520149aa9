/*
 * Contract for handlers given a tag; returning true means the tag was handled.
 */
package vn.soltavel.app.utils.taghandler;

public interface TagHandlerInf {
    boolean handle(String tag);
}
