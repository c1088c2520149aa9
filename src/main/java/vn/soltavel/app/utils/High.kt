/*
 * High priority for preparation jobs, the alternative to Normal.
 */
package vn.soltavel.app.utils

object High : PreparationJobPriority()
