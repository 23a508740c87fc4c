// Stand-in for the image picker library's configuration (not served by any registry).
package com.esafirm.imagepicker.features;

import com.esafirm.imagepicker.features.common.BaseConfig;

public class ImagePickerConfig extends BaseConfig {
    public boolean folderMode;
    public int theme;
    public int arrowColor = -1;
    public boolean showCamera;
    /** How many pictures may be picked. */
    public int limit = Integer.MAX_VALUE;
    public String imageTitle;

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getImageTitle() {
        return imageTitle;
    }
}
