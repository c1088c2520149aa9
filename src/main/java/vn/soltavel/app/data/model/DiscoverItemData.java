/*
 * Empty abstract base type for discover items; it declares no members.
 */
package vn.soltavel.app.data.model;

public abstract class DiscoverItemData {
}
