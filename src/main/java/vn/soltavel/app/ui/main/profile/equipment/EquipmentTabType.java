/*
 * Int tab constants; SOURCE retention drops the annotation after compilation.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EquipmentTabType {
    int NORMAL = 0;
    int SPECIAL = 1;
}
