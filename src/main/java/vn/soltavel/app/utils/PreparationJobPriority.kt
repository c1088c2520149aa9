/*
 * Sealed root of preparation job priorities, extended by the High and Normal objects.
 */
package vn.soltavel.app.utils

sealed class PreparationJobPriority
