// Stand-in for the image picker library's base configuration (not served by any registry).
package com.esafirm.imagepicker.features.common;

import app.picker.core.config.PickerMode;

import java.io.Serializable;

public class BaseConfig implements Serializable {
    public PickerMode returnMode = PickerMode.GALLERY_ONLY;

    public PickerMode getReturnMode() {
        return returnMode;
    }
}
