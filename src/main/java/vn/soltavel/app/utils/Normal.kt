/*
 * Normal preparation job priority, the value AudioWebpGiftPreparationJob assigns itself.
 */
package vn.soltavel.app.utils

object Normal : PreparationJobPriority()
