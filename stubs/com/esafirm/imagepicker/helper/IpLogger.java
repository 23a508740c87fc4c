// Stand-in for the image picker library's log switch (not served by any registry).
package com.esafirm.imagepicker.helper;

public class IpLogger {
    private static final IpLogger INSTANCE = new IpLogger();
    public boolean isEnable = true;

    public static IpLogger getInstance() {
        return INSTANCE;
    }
}
