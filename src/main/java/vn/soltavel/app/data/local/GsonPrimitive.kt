package vn.soltavel.app.data.local

/**
 * Marker interface.
 */
interface GsonPrimitive
