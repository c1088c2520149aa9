/*
 * Three fixed cover sizes, each carrying its own integer size.
 */
package vn.soltavel.app.data.model

enum class CoverSize(val size: Int) {
    SMALL(60),
    MEDIUM(120),
    LARGE(512);
}
