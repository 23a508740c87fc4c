package media.browser;

/**
 * What the compat subscription callback hands to ChildrenSubscriptionCallback.
 */
public interface CallbackHolder {
}
