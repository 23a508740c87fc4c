package media.browser;

/**
 * What the compat connection callback hands to BrowserConnectionCallback.
 */
public interface ConnectionCallbackHolder {
}
