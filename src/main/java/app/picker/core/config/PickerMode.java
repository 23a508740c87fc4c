package app.picker.core.config;

/**
 * Where the picker may take pictures from.
 */
public enum PickerMode
{
    ALL,
    CAMERA_ONLY,
    GALLERY_ONLY
}
